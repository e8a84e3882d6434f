/*
 * Copies OrderConfirmActivity's routed fields out of the launching Intent when ARouter injects
 * into it. The cart order is read as a parcelable under its class-named key, and the two JSON
 * strings are read under their field names. The serialization service is looked up again on every
 * inject.
 */
package com.alverel.app.mall.ui.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alverel.app.mall.ui.order.bean.TRTJKApiMallOrderFromShoppingCartRetBean;

public class OrderConfirmActivity$$ARouter$$Autowired implements ISyringe {

    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        OrderConfirmActivity substitute = (OrderConfirmActivity)target;
        // The key must match the @Autowired name on shoppingCartOrder. A missing extra leaves the
        // field null, and initData then falls back to parsing dietBuyRetBean.
        substitute.shoppingCartOrder = (TRTJKApiMallOrderFromShoppingCartRetBean) substitute.getIntent().getParcelableExtra("TRTJKApiMallOrderFromShoppingCartRetBean");
        substitute.dietBuyRetBean = substitute.getIntent().getStringExtra("dietBuyRetBean");
        substitute.serviceOrderPreviewRetBean = substitute.getIntent().getStringExtra("serviceOrderPreviewRetBean");
    }
}

/*
 * Copies the launching Intent's extras into a ConfirmOrderActivity: dataObj is read as a string
 * extra and goodsDetailJump as a boolean extra.
 */
package com.alverel.app.main.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ConfirmOrderActivity$$ARouter$$Autowired implements ISyringe {

    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        ConfirmOrderActivity substitute = (ConfirmOrderActivity) target;
        substitute.dataObj = substitute.getIntent().getStringExtra("dataObj");
        // The field's current value is the default, so goodsDetailJump keeps its value (false
        // unless set earlier) when the extra is missing.
        substitute.goodsDetailJump = substitute.getIntent().getBooleanExtra("goodsDetailJump", substitute.goodsDetailJump);
    }
}

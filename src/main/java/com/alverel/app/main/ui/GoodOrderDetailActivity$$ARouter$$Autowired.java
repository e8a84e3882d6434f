/*
 * Copies the "orderNo" string extra from a GoodOrderDetailActivity's launching Intent into its
 * orderNo field when inject is called with that activity. Any other target type fails at the cast.
 */
package com.alverel.app.main.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GoodOrderDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GoodOrderDetailActivity substitute = (GoodOrderDetailActivity)target;
    substitute.orderNo = substitute.getIntent().getStringExtra("orderNo");

  }
}

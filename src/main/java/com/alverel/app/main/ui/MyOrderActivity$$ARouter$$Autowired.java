/*
 * Copies the int extra "orderIndex" from a MyOrderActivity's launching intent into its orderIndex
 * field. If the extra is absent, the field keeps its current value. The SerializationService
 * lookup is stored but not read here.
 */
package com.alverel.app.main.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyOrderActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyOrderActivity substitute = (MyOrderActivity)target;
    substitute.orderIndex = substitute.getIntent().getIntExtra("orderIndex", substitute.orderIndex);
  }
}

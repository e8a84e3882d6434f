/*
 * Fills WebViewActivity's skuId and loadUrl from the string extras of the same names, and loadFlag
 * from the int extra, keeping the field's current value when that extra is absent. It also looks
 * up ARouter's SerializationService before copying the extras.
 */
package com.alverel.app.main.ui;

public class WebViewActivity$$ARouter$$Autowired implements com.alibaba.android.arouter.facade.template.ISyringe {
  private com.alibaba.android.arouter.facade.service.SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(com.alibaba.android.arouter.facade.service.SerializationService.class);
    WebViewActivity substitute = (WebViewActivity)target;
    substitute.skuId = substitute.getIntent().getStringExtra("skuId");
    substitute.loadUrl = substitute.getIntent().getStringExtra("loadUrl");
    substitute.loadFlag = substitute.getIntent().getIntExtra("loadFlag", substitute.loadFlag);
  }
}

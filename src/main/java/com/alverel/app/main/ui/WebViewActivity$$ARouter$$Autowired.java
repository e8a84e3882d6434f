package com.alverel.app.main.ui;

public class WebViewActivity$$ARouter$$Autowired implements com.alibaba.android.arouter.facade.e.i {
  private com.alibaba.android.arouter.facade.d.f serializationService;

  @Override
  public void inject(Object target) {
    serializationService = com.alibaba.android.arouter.b.a_2.a().a(com.alibaba.android.arouter.facade.d.f.class);
    WebViewActivity substitute = (WebViewActivity)target;
    substitute.skuId = substitute.getIntent().getStringExtra("skuId");
    substitute.loadUrl = substitute.getIntent().getStringExtra("loadUrl");
    substitute.loadFlag = substitute.getIntent().getIntExtra("loadFlag", substitute.loadFlag);
  }
}

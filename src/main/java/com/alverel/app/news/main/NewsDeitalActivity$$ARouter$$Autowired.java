package com.alverel.app.news.main;

import android.util.Log;

import com.alibaba.android.arouter.facade.d.f;
import com.alibaba.android.arouter.facade.e.i;
import com.alverel.app.framework.bean.ArticleListBean;

public class NewsDeitalActivity$$ARouter$$Autowired implements i {
    private f serializationService;

    @Override
    public void inject(Object target) {
        // The service is looked up on every inject call.
        serializationService = com.alibaba.android.arouter.b.a_2.a().a(f.class);
        NewsDeitalActivity substitute = (NewsDeitalActivity)target;
        if (null != serializationService) {
            // This path expects the extra under this key to be a string, which the service turns
            // into an ArticleListBean.
            substitute.intentArticle = (ArticleListBean) serializationService.a(substitute.getIntent().getStringExtra("INTENT_EXTRA_KEY_ARTICLE_BEAN"), new com.alibaba.android.arouter.facade.c.b<ArticleListBean>(){}.a());
        } else {
          // With no service, intentArticle stays unset and only this error is logged. Injection
          // never throws here.
          Log.e("ARouter::", "You want automatic inject the field 'mBean' in class 'NewsDeitalActivity' , then you should implement 'SerializationService' to support object auto inject!");
        }
    }
}

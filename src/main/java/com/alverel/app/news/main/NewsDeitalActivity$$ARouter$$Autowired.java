/*
 * Fills NewsDeitalActivity's intentArticle from its intent. The extra under
 * INTENT_EXTRA_KEY_ARTICLE_BEAN is read as a string and parsed into an ArticleListBean by the
 * SerializationService that ARouter provides. If no such service exists, the field is left
 * unchanged and an error is logged.
 */
package com.alverel.app.news.main;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alverel.app.framework.bean.ArticleListBean;

public class NewsDeitalActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        NewsDeitalActivity substitute = (NewsDeitalActivity)target;
        if (null != serializationService) {
            // The anonymous TypeWrapper subclass keeps the generic type at runtime so the service
            // knows to build an ArticleListBean.
            substitute.intentArticle = (ArticleListBean) serializationService.parseObject(substitute.getIntent().getStringExtra("INTENT_EXTRA_KEY_ARTICLE_BEAN"), new com.alibaba.android.arouter.facade.model.TypeWrapper<ArticleListBean>(){}.getType());
        } else {
          Log.e("ARouter::", "You want automatic inject the field 'mBean' in class 'NewsDeitalActivity' , then you should implement 'SerializationService' to support object auto inject!");
        }
    }
}

/*
 * Shows one news article in an embedded AgentWeb page, under a toolbar with share and collect
 * controls. initData takes the article from injection or from the Serializable intent extra, then
 * asks NewsPresenter for the article and its recommendations. initWebView loads the article's
 * href, registers a JavaScript bridge named android, and sets the toolbar title, so it needs
 * initData and initView to have run first. Clicks lead either to the share dialog or to the
 * presenter's collect call, and the result comes back to the checkbox through setCollected. The
 * web view is torn down in onDestroy.
 */
package com.alverel.app.news.main;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.alverel.app.framework.base.activity.AbsMvpActivity;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.bean.ArticleListBean;
import com.alverel.app.framework.utils.LogUtils;
import com.alverel.app.framework.utils.ToastUtils;
import com.alverel.app.framework.widget.ShareDialog;
import com.alverel.app.news.R;
import com.alverel.app.news.bean.ArticleBean;
import com.alverel.app.news.bean.RecommendBean;

@com.alibaba.android.arouter.facade.annotation.Route(path = "/module_news/newsdeitalactivity")
public class NewsDeitalActivity extends AbsMvpActivity implements NewsView {

    /**
     * Created in initWebView and null until then, which is why onDestroy checks it.
     */
    protected com.just.agentweb.AgentWeb agentWeb;
    /**
     * Filled by the generated ARouter injector. The key must match the one used there and in the
     * fallback in initData.
     */
    @com.alibaba.android.arouter.facade.annotation.Autowired(name = "INTENT_EXTRA_KEY_ARTICLE_BEAN")
    ArticleListBean intentArticle;
    /**
     * The article actually shown. Loading, the title, sharing and collecting all read this field.
     */
    ArticleListBean article;

    private TextView titleView;
    private Toolbar toolbar;
    private ImageView shareView;
    private CheckBox collectCheckBox;
    private LinearLayout container;
    @NonNull
    protected BasePresenter newPresenter(Context context) {
        return createPresenter(context);
    }
    @Override
    protected int getLayoutId() {
        com.github.zackratos.ultimatebar.UltimateBar.newTransparentBuilder().applyNav(false).build(this).apply();
        return R.layout.activity_news_detail;
    }

    @NonNull
    protected NewsPresenter createPresenter(Context context) {
        return new NewsPresenter(context);
    }


    @Override
    protected void initView() {
        titleView = findViewById(R.id.tv_toolbar_title);
        toolbar = findViewById(R.id.toolbar);
        shareView = findViewById(R.id.iv_share);
        collectCheckBox = findViewById(R.id.iv_collect);
        setupToolbar(toolbar, titleView, true, true, 1);
        container = findViewById(R.id.container);
    }

    @Override
    protected void initData() {
        // intentArticle keeps its injected value and is only read from the Serializable extra
        // when it was not injected.
        if (intentArticle == null) {
            intentArticle = (ArticleListBean) getIntent().getSerializableExtra("INTENT_EXTRA_KEY_ARTICLE_BEAN");
        }
        article = intentArticle;
        // Web debugging is switched on only when the app's FLAG_DEBUGGABLE bit is set.
        if ((getApplicationInfo().flags & android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            com.just.agentweb.AgentWebConfig.debug();
        }
        ((NewsPresenter) getPresenter()).loadArticle(article.getId());
        ((NewsPresenter) getPresenter()).loadRecommend(article.getId());
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected void initWebView() {
        shareView.setOnClickListener(this);
        collectCheckBox.setOnClickListener(this);
        // The page fills container, opening other apps from links is disallowed, unknown URL
        // schemes are intercepted, and then the article's href starts loading.
        agentWeb = AgentWeb.with(this).setAgentWebParent(container, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator(-1, 3)
                .setWebChromeClient(webChromeClient).setWebViewClient(webViewClient).setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW).interceptUnkownUrl().createAgentWeb()
                .ready()
                .go(article.getHref());
        //注册一个js接口
        agentWeb.getJsInterfaceHolder().addJavaObject("android", new ProductJsBridge(agentWeb, this));
        // The toolbar shows the passed-in article's title, not the page's own title.
        titleView.setText(article.getTitle());

    }

    class ProductJsBridge {

        private AgentWeb agentWeb;
        private Context context;

        public ProductJsBridge(AgentWeb agentWeb, Context context) {
            this.agentWeb = agentWeb;
            this.context = context;
        }

        @JavascriptInterface
        public void getProduct(String name,String skuid) {
            ToastUtils.show("erpcode="+name+"，skuid="+skuid);
            LogUtils.e("JsBridge","erpcode="+name+"，skuid="+skuid);
        }

        @JavascriptInterface
        public void intoShopcart(String name,String skuid) {
            ToastUtils.show("shopcart erpcode="+name+"，skuid="+skuid);
            LogUtils.e("JsBridge","erpcode="+name+"，skuid="+skuid);
        }
    }


    @Override
    protected void onDestroy() {
        // agentWeb stays null if initWebView never ran. The web lifecycle is ended before the
        // activity's own teardown.
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Other ids are ignored. For collect, the checkbox has already toggled, so isChecked
        // passes the newly requested state.
        int id = v.getId();
        if (id == R.id.iv_share) {
            shareArticle();
        } else if (id == R.id.iv_collect) {
            ((NewsPresenter) getPresenter()).collect(collectCheckBox.isChecked(),
                    article.getId());
        }
    }

    private void shareArticle() {
        // The dialog receives the article's title, description, link and cover. Both listener
        // callbacks are empty.
        ShareDialog dialog = ShareDialog.newInstance(this, 1,
                article.getTitle(),
                article.getDescription(), article.getHref(), article.getCover());
        dialog.showWithListener(new ShareDialog.ShareActionListener() {
            @Override
            public void onItemSelected() {
            }

            @Override
            public void onShareStart() {
            }
        }, getFragmentManager(), "NewDetails");
    }

    @Override
    public void showToast(String s) {
        ToastUtils.show(s);
    }

    @Override
    public void showRecommend(RecommendBean bean) {
    }

    @Override
    public void showArticle(ArticleBean bean, int totalRead) {
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setCollected(boolean isCollect) {
        collectCheckBox.setChecked(isCollect);
    }

    /**
     * Built when the activity is constructed, so it exists before initWebView hands it to
     * AgentWeb. Its overrides add nothing to the base behaviour.
     */
    private WebViewClient webViewClient = new WebViewClient() {


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            //设置点击网页里面的链接还是在当前的webview里跳转
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }
    };

    /**
     * Passed to AgentWeb together with the client. Titles received from the page do not change the
     * toolbar, which keeps the article title.
     */
    private WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

    };

}

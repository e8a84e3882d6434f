/*
 * Hosts a WebView page that gets a type and an id from the launching Intent and hands them, with
 * the status bar height, to the page's script once the page finishes loading. initView reads both
 * extras and passes them to the presenter. It also registers a script-callable object under
 * "AndroidZMJK" and installs the page-finished hook. The page can close this screen by calling
 * nativeToBack on that object.
 */
package com.alverel.app.main.ui;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.alverel.app.framework.ApiConfig;
import com.alverel.app.framework.base.activity.AbsMvpActivity;
import com.alverel.app.framework.utils.Preconditions;
import com.alverel.app.main.R;

@Route(path = "/moudle_main/find_artical")
public class FindArticalDetailActivity extends AbsMvpActivity<FeedbackPresenter>
        implements FeedbackView {

    private WebView webView;
    private int type;
    private String findId;

    @NonNull
    @Override
    protected FeedbackPresenter createPresenter(Context context) {
        return new FeedbackPresenter(context);
    }

    @Override
    protected int getLayoutId() {
        // Runs as a side effect of supplying the layout: it makes the status bar transparent and
        // leaves the navigation bar untouched, and it does so each time the base class asks for
        // the layout id.
        com.github.zackratos.ultimatebar.UltimateBar.newTransparentBuilder().applyNav(false).build(this).apply();
        return R.layout.activity_find_artical_detail;
    }

    @Override
    protected void initView() {
        webView = findViewById(R.id.findArticalWeb);
        Preconditions.setupWebView(webView);
        webView.loadUrl(ApiConfig.FIND_VIDEO_URL);
        // A missing type extra falls back to 0, while a missing id extra leaves findId null.
        type = getIntent().getIntExtra("INTENT_EXTRA_KEY_FIND_ARTICAL_TYPE", 0);
        findId = getIntent().getStringExtra("INTENT_EXTRA_KEY_FIND_ARTICAL_ID");
        getPresenter().submitFeedback(type, findId);
        webView.addJavascriptInterface(new NativeJsInterface(), "AndroidZMJK");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Posting defers the script call to a later pass of the WebView's message queue
                // instead of running it inside the callback.
                webView.post(new Runnable() {
                    @Override
                    public void run() {
                        // Every value is sent as a string, so type 2 becomes "2".
                        JSONObject object = new JSONObject();
                        object.put("type", String.valueOf(type));
                        object.put("height", String.valueOf(Preconditions.getStatusBarHeight(FindArticalDetailActivity.this)));
                        object.put("findId", findId);
                        // The JSON text is wrapped in single quotes, so the page function receives
                        // one string argument rather than an object.
                        webView.evaluateJavascript("javascript:H5findvideoID('" + object + "')", null);
                    }
                });
            }
        });

    }

    public class NativeJsInterface {
        @JavascriptInterface
        public void nativeToBack() {
            FindArticalDetailActivity.this.finish();
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before the base class teardown runs.
        webView.destroy();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {

    }
}

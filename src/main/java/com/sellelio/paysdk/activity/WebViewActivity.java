/*
 * Hosts a payment page in a WebView, built from the JSON in the "data" extra: it loads a cashier
 * URL with a prepay id, POSTs the form parameters to a gateway URL, or simply loads baseUrl. Page
 * script calls back through the bridge named "test" to start an Alipay order on a background
 * thread, send a WeChat pay request, or report its JSON to PaySession.callback and close. Alipay
 * results, back presses and appback all end in onPayResult, which notifies PayResultNotifier and
 * finishes the activity only when no cashier WebView is registered in PaySession.
 */
package com.sellelio.paysdk.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.alipay.sdk.app.EnvUtils;
import com.alipay.sdk.app.PayTask;
import com.sellelio.paysdk.R;
import com.sellelio.paysdk.common.PaySession;
import com.sellelio.paysdk.bean.PayResult;
import com.sellelio.paysdk.bean.ReturnBean;
import com.sellelio.paysdk.bean.WebBean;
import com.sellelio.paysdk.util.PayResultNotifier;
import com.sellelio.paysdk.util.SignBuilder;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class WebViewActivity extends Activity{

    ImageView progressBar;
    ImageView progressBarTwo;
    WebView webView;

    String baseUrl;

    /**
     * Parameter string in the form key=value&key=value with every '+' escaped as %2B; read by
     * initParams and by the gateway POST.
     */
    String encodedParams;

    /**
     * The what code for Alipay results posted to payHandler; payHandler treats any other code as a
     * failure.
     */
    private static final int PAY_RESULT_MSG = 1;

    /**
     * Static handle to the live activity so that onPayResult can finish it; set in onCreate and
     * cleared in onDestroy.
     */
    public static WebViewActivity instance;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_activity);

        instance = this;

        webView = findViewById(R.id.web);
        progressBar = findViewById(R.id.pro);
        progressBarTwo = findViewById(R.id.pro2);

        progressBar.setVisibility(View.GONE);
        progressBarTwo.setVisibility(View.GONE);

        WebViewClient client = new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                boolean flag;

                // http and https links stay inside the WebView; any other scheme goes to the
                // system as an ACTION_VIEW intent so that an installed app can open it.
                if(url.startsWith("http")) {
                    flag = super.shouldOverrideUrlLoading(view, url);
                } else{
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri uri = Uri.parse(url);
                    intent.setData(uri);
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Log.e("love", "no activity for url=" + url);
                    }
                    // true keeps the WebView from loading a non-http URL itself, even when no
                    // activity took the intent.
                    flag = true;
                }

                return flag;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
               super.onPageFinished(view, url);

                Log.e("loveonPageFinished", "url=" + url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Log.e("loveonPageStarted", "url=" + url);
            }
        };

        webView.setWebViewClient(client);

        WebSettings settings = webView.getSettings();
        /** 设置支持Javascript */
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true); //设定支持viewport
        settings.setLoadWithOverviewMode(true);   //设定加载进来的页面自适应手机屏幕



        // The extra holds the whole JSON string passed to MobileGateWay.pay; OrderedField keeps
        // its fields in source order while parsing.
        String data = getIntent().getStringExtra("data");

        WebBean bean = JSON.parseObject(data, WebBean.class,
                Feature.OrderedField);

        baseUrl = bean.getBaseUrl();


        // HashMap gives no fixed order, so the four pairs can appear in any order; a null value
        // fails the instanceof check and is left out.
        Map<String, String> params = new HashMap<>();
        params.put("appId", bean.getAppId());
        params.put("operationType", bean.getOperationType());
        params.put("requestData", bean.getRequestData());
        params.put("sign", bean.getSign());
        StringBuffer paramsBuffer = new StringBuffer();
        for(String key : params.keySet()) {
            if(params.get(key) instanceof String) {
                paramsBuffer.append(key);
                paramsBuffer.append("=");
                paramsBuffer.append(params.get(key));
                paramsBuffer.append("&");
            }
        }

        // Drops the trailing '&', so "appId=a&sign=b&" becomes "appId=a&sign=b".
        paramsBuffer.deleteCharAt(paramsBuffer.length() - 1);

        // Page script calls the @JavascriptInterface methods on a WebView background thread, so
        // any WebView work is posted back with runOnUiThread.
        class JSInteration {

            /**
             * Dispatches on payTunnelId: "alipay" builds a signed order from payInfo, "wechat"
             * sends a WeChat request, and any other value is handled as a final result by
             * callAppBack.
             */
            @JavascriptInterface
            public void callAppBackPay(String json) {
                Log.e("love", "json=" + json);
                JSONObject object = JSON.parseObject(json);
                String payTunnelId = object.getString("payTunnelId");
                if ("alipay".equals(payTunnelId)) {
                    String payInfo = object.getString("payInfo");
                    // TreeMap sorts the keys for SignBuilder, and sign is taken out and appended
                    // last, URL-encoded; for example a sign of "x+y" is sent as "&sign=x%2By".
                    TreeMap<String, String> treeMap = JSON.parseObject(payInfo, TreeMap.class);
                    treeMap.comparator();
                    String sign = treeMap.get("sign");
                    treeMap.remove("sign");
                    String order = SignBuilder.build(treeMap) + "&sign=" + URLEncoder.encode(sign);

                    // A judgment_constants value of "02" points the Alipay SDK at its sandbox; any
                    // other value, or no value, selects the online environment.
                    if ("02".equals(object.getString("judgment_constants"))) {
                        EnvUtils.setEnv(EnvUtils.EnvEnum.SANDBOX);
                    } else {
                        EnvUtils.setEnv(EnvUtils.EnvEnum.ONLINE);
                    }

                    // startPay returns as soon as its thread starts, so the ReturnBean is saved
                    // before the payment result arrives.
                    startPay(order);
                    saveReturnBean(json);
                } else if("wechat".equals(payTunnelId)) {
                    String payInfo = object.getString("payInfo");
                    // wxParams must be set before payWithWeChat, which reads it.
                    wxParams = JSON.parseObject(payInfo, Map.class);
                    payWithWeChat();
                    saveReturnBean(json);
                }else{
                    callAppBack(json);
                }
            }

            /**
             * Parses the bridge JSON into a ReturnBean and makes it the session's current bean,
             * which callAppBack later serializes for the host.
             */
            private void saveReturnBean(String text) {
                ReturnBean returnBean = JSON.parseObject(text, ReturnBean.class);
                if(!TextUtils.isEmpty(returnBean.getBizId())) PaySession.returnBean.setBizId(returnBean.getBizId());
                if(!TextUtils.isEmpty(returnBean.getTxnId())) PaySession.returnBean.setTxnId(returnBean.getTxnId());
                PaySession.returnBean = returnBean;

            }

            /**
             * With no prepay URL in the session, the host receives the stored ReturnBean
             * serialized again; with one, it receives the page's JSON unchanged. The activity
             * closes in both cases. PaySession.callback is set by MobileGateWay.pay before this
             * activity starts.
             */
            @JavascriptInterface
            public void callAppBack(String json) {
                Log.e("love", "callAppBackPay=" + json);
                if (TextUtils.isEmpty(PaySession.prePayUrl)) {
                    saveReturnBean(json);
                    PaySession.callback.onSuccess(JSON.toJSONString(PaySession.returnBean));
                } else {
                    PaySession.callback.onSuccess(json);
                }
                finish();
            }

            /**
             * Handled the same way as callAppBack, but logged under a different tag.
             */
            @JavascriptInterface
            public void leavePayBackPay(String json) {
                Log.e("love", "leavePayBackPay=" + json);
                if (TextUtils.isEmpty(PaySession.prePayUrl)) {
                    saveReturnBean(json);
                    PaySession.callback.onSuccess(JSON.toJSONString(PaySession.returnBean));
                } else {
                    PaySession.callback.onSuccess(json);
                }
                finish();
            }

            @JavascriptInterface
            public void showLoading() {
                Log.e("love", "showLoading");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                    }
                });
            }

            @JavascriptInterface
            public void hideLoading() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                    }
                });

            }


            /**
             * Reports -2, the same code as a back key press, and closes unless a cashier WebView
             * is registered.
             */
            @JavascriptInterface
            public void appback() {
                Log.e("love", "appback");
                onPayResult(-2);
            }

            /**
             * Success and failure both go through callAppBack, so the outcome is carried only in
             * the JSON.
             */
            @JavascriptInterface
            public void callAppBackSuccess(String json) {
                Log.e("love", "callAppBackSuccess");
                callAppBack(json);
            }

            @JavascriptInterface
            public void callAppBackFail(String json) {
                Log.e("love", "callAppBackFail");
                callAppBack(json);
            }

            /**
             * Lets the page pull the parameters: the page's getParams function is called with
             * encodedParams inside single quotes, on the UI thread as loadUrl requires.
             */
            @JavascriptInterface
            public void initParams() {
                Log.e("love", "initParams");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        webView.loadUrl("javascript:getParams('" + encodedParams + "')");
                    }
                });
            }
        }

        // Page script reaches these methods under the name "test", for example
        // test.callAppBackPay(json).
        webView.addJavascriptInterface(new JSInteration(), "test");


        // Escapes '+' so that a form decoder does not read it as a space; "ab+c=" becomes
        // "ab%2Bc=". This runs before any page loads, so initParams and the POST below both see
        // it.
        encodedParams = paramsBuffer.toString().replaceAll("\\+", "%2B");

        // The h5 cashier registers this WebView in PaySession, which keeps onPayResult from
        // finishing the activity. It then opens baseUrl with requestData's prePayId as the
        // prepayid query value. Without prePayId only a toast is shown and nothing loads.
        if("eigpay.esp.h5.cashier".equals(bean.getOperationType())) {
            PaySession.cashierWebView = webView;
            if (bean.getRequestData().contains("prePayId")) {
                PaySession.prePayUrl = baseUrl;
                String url = baseUrl + "?prepayid=" + JSON.parseObject(bean.getRequestData()).getString("prePayId");
                webView.loadUrl(url);
                Log.e("love123", url);
            }else{
                Toast.makeText(this, "缺少prePayId参数", Toast.LENGTH_SHORT).show();
            }
        }else {
            // A baseUrl containing "gateway" receives the parameters as a POST body; any other URL
            // is loaded by GET with no parameters.
            if (!baseUrl.contains("gateway")) {
                webView.loadUrl(baseUrl);
            } else {
                webView.postUrl(baseUrl, encodedParams.getBytes());
            }
        }

        Log.e("love", "baseUrl=" + baseUrl + "/" + encodedParams);


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Clearing the cashier WebView first lets onPayResult finish the activity after it reports
        // -2.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            PaySession.cashierWebView = null;
            onPayResult(-2);
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a new thread, and the result map goes
     * back to the main thread through payHandler.
     */
    public void startPay(final String order) {
        Log.e("love", "order=" + order);
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(WebViewActivity.this);
                Map<String, String> result = alipay.payV2(order, true);

                Message msg = new Message();
                msg.what = PAY_RESULT_MSG;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Created when the activity is constructed, so it handles messages on the main thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case PAY_RESULT_MSG:
                    PayResult result = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = result.getMemo();
                    String resultStatus = result.getResultStatus();

                    int resultCode;
                    // "9000" gives 0 and "6001" gives -2; any other status, including a missing
                    // one, gives -1.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        resultCode = 0;
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        resultCode = -2;
                    } else {
                        resultCode = -1;
                    }
                    onPayResult(resultCode);
                    break;

                default:
                    onPayResult(-1);//其他均处理为支付失败
                    break;
            }
        }
    };

    /**
     * Always notifies PayResultNotifier, but finishes the activity only while it is alive and no
     * cashier WebView is registered, so the h5 cashier page stays open after an SDK result.
     */
    private void onPayResult(int resultCode) {
        PayResultNotifier.notifyResult(resultCode);
        if (instance != null && PaySession.cashierWebView == null) {
            instance.finish();
        }
    }

    private long currentTimeSeconds() {
        return System.currentTimeMillis() / 1000;
    }



    private Map<String, String> wxParams;

    /**
     * Builds a PayReq from the payInfo fields and their given sign, then hands it to the WeChat
     * app. Without WeChat installed only a toast is shown. wxAppId is stored in PaySession before
     * the install check, wxPartnerId only after it.
     */
    private void payWithWeChat() {
        PayReq weChatBean = new PayReq();
        PaySession.wxAppId = wxParams.get("appid");

        IWXAPI api = WXAPIFactory.createWXAPI(this, PaySession.wxAppId);
        if (!api.isWXAppInstalled()) {
            //未安装微信应用
            Toast.makeText(this, "您尚未安装微信", Toast.LENGTH_SHORT).show();
            return;
        }

        PaySession.wxPartnerId = wxParams.get("partnerid");
        weChatBean.appId = PaySession.wxAppId;
        weChatBean.partnerId = PaySession.wxPartnerId;
        weChatBean.prepayId = wxParams.get("prepay_id");
        weChatBean.packageValue = wxParams.get("package");
        weChatBean.nonceStr = wxParams.get("noncestr");
        weChatBean.timeStamp = wxParams.get("timestamp");

        List<NameValuePair> signParams = new LinkedList<NameValuePair>();
        signParams.add(new BasicNameValuePair("appid", weChatBean.appId));
        signParams.add(new BasicNameValuePair("noncestr", weChatBean.nonceStr));
        signParams.add(new BasicNameValuePair("package", weChatBean.packageValue));
        signParams.add(new BasicNameValuePair("partnerid", weChatBean.partnerId));
        signParams.add(new BasicNameValuePair("prepayid", weChatBean.prepayId));
        signParams.add(new BasicNameValuePair("timestamp", weChatBean.timeStamp));

        weChatBean.sign = wxParams.get("sign");

        Log.e("love", "wxpay=" + signParams);
        api.sendReq(weChatBean);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing instance keeps onPayResult from finishing a destroyed activity.
        instance = null;
    }
}

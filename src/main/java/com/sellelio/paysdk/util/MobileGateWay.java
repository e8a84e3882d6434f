/*
 * Entry point that takes the host's JSON request, stores the callback, language and a ReturnBean
 * in PaySession, then picks a route by operationType. Both cashier operations open WebViewActivity
 * with the raw JSON. Any other operation sends form parameters to baseUrl through
 * AppointmentDetectionView.request, whose reply holds Alipay order fields; these are signed into
 * an order string and paid on a background thread. On that second route each outcome it handles
 * reaches PayResultNotifier as 0, -1 or -2 through resultHandler.
 */
package com.sellelio.paysdk.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.alipay.sdk.app.PayTask;
import com.sellelio.paysdk.common.PaySession;
import com.sellelio.paysdk.activity.WebViewActivity;
import com.sellelio.paysdk.bean.PayResult;
import com.sellelio.paysdk.bean.ReturnBean;
import com.sellelio.paysdk.inter.GetDataCallBack;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class MobileGateWay {
    /**
     * Bound to the looper of the thread that first initializes this class; msg.what itself is the
     * result code passed on.
     */
    public static Handler resultHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            PayResultNotifier.notifyResult(msg.what);
        }
    };



    /**
     * Codes 1 to 3 each show a toast naming the caller type; any other code shows nothing.
     */
    public static void showCallerToast(Context context, int operationType) {
        switch (operationType) {
            case 1:
                Toast.makeText(context, "APP调用支付SDK", Toast.LENGTH_SHORT).show();
                break;
            case 2:
                Toast.makeText(context, "APP调用云店SDK", Toast.LENGTH_SHORT).show();
                break;
            case 3:
                Toast.makeText(context, "云店调用支付SDK",Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }


    public static void pay(final Context context, String str, GetDataCallBack callback) {
        // Stored first because WebViewActivity reports through PaySession.callback.
        PaySession.callback = callback;

        String operationType = JSON.parseObject(str).getString("operationType");
        // requestData is read as JSON text, with OrderedField keeping its field order.
        String requestData=JSON.parseObject(str, Feature.OrderedField).getString("requestData");
        String language = JSON.parseObject(requestData).getString("language");
        // languageType is 0 when requestData has no language, 1 for "zh_cn", and 2 for any other
        // value; for example "en" gives 2.
        if(TextUtils.isEmpty(language)){
            PaySession.languageType = 0;
        }else if("zh_cn".equals(language)){
            PaySession.languageType = 1;
        }else{
            PaySession.languageType = 2;
        }


        // Seeds the session ReturnBean from requestData; WebViewActivity may replace it later with
        // bridge JSON.
        PaySession.returnBean = JSON.parseObject(requestData, ReturnBean.class);

        //APP调用新网关
        Log.e("love222", operationType);
        if("eigpay.esp.cashier".equals(operationType) || "eigpay.esp.h5.cashier".equals(operationType)){
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("data", str);
            // NEW_TASK lets the activity start from a context that is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }else{
            //老网关
            String baseUrl = JSON.parseObject(str).getString("baseUrl");
            HashMap<String, Object> map = JSON.parseObject(str, HashMap.class);
            StringBuffer buffer = new StringBuffer();
            // Every top-level field except baseUrl becomes key=value, and non-string values are
            // written as JSON text; {"baseUrl":"u","a":"1","b":{"c":2}} gives a=1 and b={"c":2},
            // joined in HashMap order.
            for (String key : map.keySet()) {
                if ("baseUrl".equals(key)) {
                    continue;
                }

                buffer.append(key);
                buffer.append("=");
                if (map.get(key) instanceof String) {
                    buffer.append((String) map.get(key));
                } else {
                    buffer.append(JSON.toJSONString(map.get(key)));
                }
                buffer.append("&");
            }

            // Removes the trailing '&'.
            buffer.deleteCharAt(buffer.length() - 1);

            String params = buffer.toString();

            AppointmentDetectionView.request(baseUrl, params, new GetDataCallBack() {


                @Override
                public void onSuccess(String data) {
                    super.onSuccess(data);
                    JSONObject resultObj = JSON.parseObject(data).getJSONObject("result");
                    JSONObject tunnelObj = resultObj == null ? null : resultObj.getJSONObject("tunnelReqPara");
                    // A reply missing result or result.tunnelReqPara ends with code -1, and no
                    // payment starts.
                    if (tunnelObj == null) {
                        resultHandler.sendEmptyMessage(-1);
                        return;
                    }
                    // Signed the same way as WebViewActivity's alipay path: keys sorted, sign
                    // removed and appended last, URL-encoded.
                    TreeMap<String, String> result = JSON.parseObject(tunnelObj.toJSONString(), TreeMap.class);
                    result.comparator();
                    String sign = result.get("sign");
                    result.remove("sign");
                    final String order = SignBuilder.build(result) + "&sign=" + URLEncoder.encode(sign);

                    Runnable payRunnable = new Runnable() {

                        @Override
                        public void run() {
                            // This route needs the context given to pay to be an Activity for the
                            // cast; payV2 blocks, so it runs on its own thread.
                            PayTask alipay = new PayTask((Activity) context);
                            Map<String, String> result = alipay.payV2(order, true);

                            PayResult payResult = new PayResult(result);

                            String resultStatus = payResult.getResultStatus();

                            int resultCode;
                            // Same mapping as WebViewActivity's payHandler: "9000" gives 0, "6001"
                            // gives -2, and anything else gives -1.
                            if (TextUtils.equals(resultStatus, "9000")) {
                                resultCode = 0;
                            } else if (TextUtils.equals(resultStatus, "6001")) {
                                resultCode = -2;
                            } else {
                                resultCode = -1;
                            }
                            // The code is sent as msg.what, so the message needs no payload.
                            resultHandler.sendEmptyMessage(resultCode);

                        }
                    };
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();

                }

                @Override
                public void onFailure() {
                    super.onFailure();
                    Log.e("love222", "failure=");
                    // A failed request reports -1 through the same handler.
                    resultHandler.sendEmptyMessage(-1);
                }
            });
        }
    }
}

package com.sellelio.paysdk.util;

import com.alibaba.fastjson.JSON;
import com.sellelio.paysdk.common.PaySession;

/**
 * Tells the app how a payment ended: 0 paid (onSuccess with the ReturnBean as JSON), -1 failed or
 * -2 cancelled (onFailure).
 */
public final class PayResultNotifier {

    private PayResultNotifier() {
    }

    public static void notifyResult(int resultCode) {
        if (PaySession.callback == null) return;
        if (resultCode == 0) {
            PaySession.callback.onSuccess(JSON.toJSONString(PaySession.returnBean));
        } else {
            PaySession.callback.onFailure();
        }
    }
}

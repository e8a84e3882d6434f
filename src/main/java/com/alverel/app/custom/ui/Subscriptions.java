/*
 * Builds the follow-change request that the diabetes control and hot-crowd solution presenters
 * share.
 */
package com.alverel.app.custom.ui;

import com.alverel.app.custom.api.CustomApi;
import com.alverel.app.framework.apiresult.AliObjectResult;
import com.alverel.app.framework.http.ApiCall;
import com.alverel.app.framework.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * Following a solution (a condition) for the signed-in member: status "YES" follows, "NO" stops.
 */
final class Subscriptions {

    private Subscriptions() {
    }

    static Observable<AliObjectResult<Object>> change(String id, String status) {
        // The body holds three strings: memberId from UserUtils.getUserInfo(1), the target id and
        // the status. It is sent as JSON through changeSubscribe.
        Map<String, String> body = new HashMap<>();
        body.put("memberId", UserUtils.getUserInfo(1));
        body.put("id", id);
        body.put("status", status);
        return CustomApi.api().changeSubscribe(ApiCall.json(body));
    }
}

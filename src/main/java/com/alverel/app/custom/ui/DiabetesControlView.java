/*
 * Receives the condition detail, which is null when the request failed, and the result of a
 * successful follow change.
 */
package com.alverel.app.custom.ui;

import com.alverel.app.custom.bean.ConditionDetailBean;
import com.alverel.app.framework.apiresult.AliObjectResult;

public interface DiabetesControlView {

    void showCondition(ConditionDetailBean condition);

    void showAttentionResult(AliObjectResult<Object> data);
}

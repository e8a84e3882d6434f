package com.alverel.app.exclusive.ui;

import com.alverel.app.exclusive.data.EatNotEatData;
import com.alverel.app.framework.apiresult.AliObjectResult;

/**
 * One list of foods that suit, or do not suit, the member's constitution.
 */
public interface EatNotEatView {

    void showEatNotEatData(AliObjectResult<EatNotEatData> result);
}

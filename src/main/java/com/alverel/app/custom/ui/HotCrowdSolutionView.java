/*
 * Receives the loaded solutions and the result of a follow change. Each is called only after a
 * successful response.
 */
package com.alverel.app.custom.ui;

import com.alverel.app.custom.bean.SolutionBean;
import com.alverel.app.framework.apiresult.AliObjectResult;

import java.util.List;

public interface HotCrowdSolutionView {

    void onSolutionsLoaded(List<SolutionBean> items);

    void onSubscribeChanged(AliObjectResult<Object> result);
}

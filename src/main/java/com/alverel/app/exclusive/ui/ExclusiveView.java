package com.alverel.app.exclusive.ui;

import com.alverel.app.exclusive.bean.SolutionBean;
import com.alverel.app.exclusive.data.NineCorporeityInfoBean;
import com.alverel.app.framework.apiresult.AliListResult;

import java.util.List;

/**
 * The page shown when the member has no regimen yet (NoExclusiveFragment): the nine constitutions.
 */
public interface ExclusiveView {

    void showSolutionResult(AliListResult<SolutionBean> result);

    void showNoExclusiveList(List<NineCorporeityInfoBean> list);
}

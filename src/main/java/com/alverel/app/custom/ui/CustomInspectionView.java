/*
 * Callbacks the inspection screen implements to receive data. Of these, the presenter shown calls
 * only showMultipleList, passing the title row followed by one row per solution.
 */
package com.alverel.app.custom.ui;

import com.alverel.app.custom.bean.MultipleBean;
import com.alverel.app.custom.bean.ServiceListBean;
import com.alverel.app.custom.bean.SolutionBean;
import com.alverel.app.framework.apiresult.AliListResult;

import java.util.List;

public interface CustomInspectionView {

    void showSolutions(AliListResult<SolutionBean> solution);

    void showServiceList(ServiceListBean serviceListBean);

    /** The home list: its rows in order (titles and solutions). */
    void showMultipleList(List<MultipleBean> items);
}

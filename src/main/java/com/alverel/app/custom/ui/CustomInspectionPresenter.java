/*
 * Builds the home list of mixed rows. It fetches the solutions for the value
 * UserUtils.getUserInfo(1) returns, puts one title row first and hands every row, in order, to the
 * view through showMultipleList. The callback checks getView() first, so an answer that arrives
 * after the view has gone is dropped.
 */
package com.alverel.app.custom.ui;

import android.content.Context;

import com.alverel.app.custom.api.CustomApi;
import com.alverel.app.custom.bean.MultipleBean;
import com.alverel.app.custom.bean.SolutionBean;
import com.alverel.app.custom.bean.TitleBean;
import com.alverel.app.framework.apiresult.AliListResult;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.http.ApiCall;
import com.alverel.app.framework.utils.ToastUtils;
import com.alverel.app.framework.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

public class CustomInspectionPresenter extends BasePresenter<CustomInspectionView> {

    public CustomInspectionPresenter(Context context) {
        super(context);
    }

    /**
     * The home list: the title "热点人群解决方案" (it opens all solutions) and the solutions below
     * it, their pictures alternating right (even rows, type 1) and left (odd rows, type 0).
     */
    public void loadHomeData() {
        ApiCall.call(CustomApi.api().getSolutions(UserUtils.getUserInfo(1)),
                new ApiCall.Answer<AliListResult<SolutionBean>>() {
                    @Override
                    public void onResult(AliListResult<SolutionBean> result) {
                        if (getView() == null) {
                            return;
                        }
                        // When the response code is not ApiCall.OK, the server's message is shown
                        // as a toast and the view is not called, so any list it already shows
                        // stays as it is.
                        if (!ApiCall.OK.equals(result.getRspCd())) {
                            ToastUtils.show(result.getRspInf());
                            return;
                        }
                        List<MultipleBean> items = new ArrayList<>();
                        items.add(new MultipleBean<>(MultipleBean.TITLE, new TitleBean("热点人群解决方案")));
                        List<SolutionBean> solutions = result.getData();
                        // Example with three solutions: the rows become title, IMAGE_RIGHT (i =
                        // 0), IMAGE_LEFT (i = 1), IMAGE_RIGHT (i = 2). The list always holds one
                        // row more than the data.
                        for (int i = 0; i < solutions.size(); i++) {
                            items.add(new MultipleBean<>(i % 2 != 0 ? MultipleBean.IMAGE_LEFT : MultipleBean.IMAGE_RIGHT,
                                    solutions.get(i)));
                        }
                        getView().showMultipleList(items);
                    }
                });
    }
}

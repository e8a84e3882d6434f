package com.alverel.app.mine.ui;

import android.content.Context;

import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.utils.UserUtils;
import com.alverel.app.mine.api.MineService;
import com.alverel.app.mine.data.FeedBackParm;

import rx.functions.Action1;

public class FeedbackPresenter extends BasePresenter<FeedbackView> {

    public FeedbackPresenter(Context context) {
        super(context);
    }

    /** Sends the text as the signed-in member's feedback; the view thanks the user once it is stored. */
    public void submitFeedback(FeedBackParm parm) {
        if (getView() == null) return;
        MineService.zm(MineService.api().submitFeedback(MineService.params(
                "memberId", UserUtils.getUserInfo(1), "content", parm.getContent())), this,
                new Action1<String>() {
                    @Override
                    public void call(String s) {
                        getView().showFeedbackDialog();
                    }
                });
    }
}

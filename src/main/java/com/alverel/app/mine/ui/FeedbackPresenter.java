/*
 * Sends the feedback text with the signed-in member's id from UserUtils.getUserInfo(1). On a
 * successful answer it asks the view to show the thank-you dialog, and it does nothing when no
 * view is attached.
 */
package com.alverel.app.mine.ui;

import android.content.Context;

import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.http.ApiCall;
import com.alverel.app.framework.utils.UserUtils;
import com.alverel.app.mine.api.MineApi;
import com.alverel.app.mine.data.FeedBackParm;

public class FeedbackPresenter extends BasePresenter<FeedbackView> {

    public FeedbackPresenter(Context context) {
        super(context);
    }

    /** Sends the text as the signed-in member's feedback; the view thanks the user once it is stored. */
    public void submitFeedback(FeedBackParm parm) {
        if (getView() == null) return;
        // The keys are memberId and content; the text is sent as given, so any check for empty
        // text must happen before this call.
        ApiCall.zm(MineApi.api().submitFeedback(MineApi.params(
                "memberId", UserUtils.getUserInfo(1), "content", parm.getContent())),
                new ApiCall.Answer<String>() {
                    @Override
                    public void onResult(String s) {
                        // The answer string is ignored; only reaching success matters.
                        if (getView() == null) return;
                        getView().showFeedbackDialog();
                    }
                });
    }
}

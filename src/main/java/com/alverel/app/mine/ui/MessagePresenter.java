/*
 * Fetches the signed-in member's messages in two separate requests, ORDER and MEMBER. Each list
 * that is not empty goes to the view with a flag naming its kind. No request is made without a
 * view or a sign-in.
 */
package com.alverel.app.mine.ui;

import android.content.Context;

import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.http.ApiCall;
import com.alverel.app.framework.utils.ToastUtils;
import com.alverel.app.framework.utils.UserUtils;
import com.alverel.app.mine.api.MineApi;
import com.alverel.app.mine.model.MessageBean;

import java.util.List;

/**
 * Loads the signed-in member's two kinds of messages; a kind with no message is not shown.
 */
public class MessagePresenter extends BasePresenter<MessageView> {

    public MessagePresenter(Context context) {
        super(context);
    }

    public void loadMessages() {
        // True marks the ORDER kind, so the view can tell the two lists apart.
        load("ORDER", true);
        load("MEMBER", false);
    }

    private void load(String type, final boolean isCommodityOrder) {
        if (getView() == null || !UserUtils.isLogin()) return;
        ApiCall.call(MineApi.api().listMessages(MineApi.params("memberId", UserUtils.getUserInfo(1),
                "type", type)), new ApiCall.Answer<MessageBean>() {
            @Override
            public void onResult(MessageBean bean) {
                if (getView() == null) return;
                // A non-zero code means the server refused; its message is toasted and nothing is
                // shown.
                if (bean.getCode() != 0) {
                    ToastUtils.show(bean.getMessage());
                    return;
                }
                List<MessageBean.DataBean.ListBean> list = bean.getData() == null ? null : bean.getData().getList();
                // Null data, a null list or an empty list show nothing, so the view only ever gets
                // lists with entries.
                if (list != null && !list.isEmpty()) getView().showMessages(list, isCommodityOrder);
            }
        });
    }
}

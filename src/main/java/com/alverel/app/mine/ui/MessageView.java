package com.alverel.app.mine.ui;

import com.alverel.app.framework.base.view.BaseView;
import com.alverel.app.mine.model.MessageBean;

import java.util.List;

public interface MessageView extends BaseView {

    /**
     * The messages of one kind, newest first; never empty.
     *
     * @param isCommodityOrder true for 商品订单提醒, false for 会员消息
     */
    void showMessages(List<MessageBean.DataBean.ListBean> messages, boolean isCommodityOrder);
}

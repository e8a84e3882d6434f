/*
 * View contract of the message list screen; it receives the messages to display.
 */
package com.alverel.app.mine.ui;

import com.alverel.app.framework.base.view.BaseView;
import com.alverel.app.mine.model.MessageBean;

import java.util.List;

public interface MessagesListView extends BaseView {

    void showMessages(List<MessageBean.DataBean.ListBean> messages);
}

package com.alverel.app.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alverel.app.mine.R;
import com.alverel.app.mine.model.MessageBean;

/**
 * One message a row: its time, its text and a dot while it is unread.
 */
public class MessageListAdapter extends BaseQuickAdapter<MessageBean.DataBean.ListBean, BaseViewHolder> {

    public MessageListAdapter() {
        super(R.layout.mine_item_message);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_msg_time, item.getUpdatedTime());
        helper.setText(R.id.tv_msg_content, item.getContent());
        helper.setVisible(R.id.iv_msg_red_dot, "NO".equals(item.getIsRead()));
    }
}

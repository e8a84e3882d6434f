package com.alverel.app.mine.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alverel.app.framework.base.activity.AbsMvpActivity;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.mine.R;
import com.alverel.app.mine.model.MessageBean.DataBean.ListBean;

import java.io.Serializable;
import java.util.List;

/**
 * MessageActivity类是消息界面
 */
@Route(path = "/moudle_main/msg")
public class MessageActivity extends AbsMvpActivity implements MessageView{

    /**
     * 标题栏的文字
     */
    private TextView titleText;

    /**
     * 标题栏
     */
    private Toolbar toolbar;

    /** 商品订单提醒 */
    private ConstraintLayout commodityOrderCard;
    private ImageView commodityRedDot;
    private TextView commodityTimeText;
    private TextView commodityContentText;

    /** 会员资讯 */
    private ConstraintLayout memberNewsCard;
    private ImageView memberNewsRedDot;
    private TextView memberNewsTimeText;
    private TextView memberNewsContentText;

    /**
     * Null until showMessages delivers the matching list, so a tap before that passes a null
     * extra.
     */
    private List<ListBean> commodityOrderMessages;
    private List<ListBean> memberNewsMessages;

    @NonNull
    @Override
    protected BasePresenter createPresenter(Context context) {
        return createMessagePresenter(context);
    }

    @NonNull
    protected MessagePresenter createMessagePresenter(Context context) {
        return new MessagePresenter(context);
    }

    @Override
    protected int getLayoutId() {
        com.github.zackratos.ultimatebar.UltimateBar.newTransparentBuilder()
                .applyNav(false)
                .build(this)
                .apply();
        return R.layout.activity_message;
    }

    @Override
    public void onClick(View v) {
        // Only the two cards are registered as listeners. A click from any other view would still
        // start the list screen, with no extras.
        Intent intent = new Intent(getApplicationContext(), MessagesListActivity.class);
        int id = v.getId();
        if (id == R.id.cl_commodity_order_reminder) {
            intent.putExtra("isCommodityOrderReminder", true);
            // The cast requires the list object itself to be Serializable; otherwise it throws
            // ClassCastException.
            intent.putExtra("messageList", (Serializable) commodityOrderMessages);
        } else if (id == R.id.cl_member_news) {
            intent.putExtra("isCommodityOrderReminder", false);
            intent.putExtra("messageList", (Serializable) memberNewsMessages);
        }
        startActivity(intent);
    }

    @Override
    protected void initView() {
        titleText = findViewById(R.id.tv_toolbar_title);
        toolbar = findViewById(R.id.toolbar);

        commodityOrderCard = findViewById(R.id.cl_commodity_order_reminder);
        commodityRedDot = findViewById(R.id.iv_commodity_order_reminder_red_dot);
        commodityTimeText = findViewById(R.id.tv_commodity_order_reminder_time);
        commodityContentText = findViewById(R.id.tv_commodity_order_reminder_content);

        memberNewsCard = findViewById(R.id.cl_member_news);
        memberNewsRedDot = findViewById(R.id.iv_member_news_red_dot);
        memberNewsTimeText = findViewById(R.id.tv_member_news_time);
        memberNewsContentText = findViewById(R.id.tv_member_news_content);

    }

    @Override
    protected void initData() {
        setupToolbar(toolbar, titleText, true, true, 1);
        setTitle(R.string.mine_message);
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected void initListener() {
        commodityOrderCard.setOnClickListener(this);
        memberNewsCard.setOnClickListener(this);
    }

    /**
     * Reloads on every resume, so the cards refresh each time the screen returns to the
     * foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();

        ((MessagePresenter) getPresenter()).loadMessages();
    }

    /**
     * 展示消息记录
     *
     * @param messages 消息列表
     * @param isCommodityOrder 是否为商品订单提醒
     */
    @Override
    public void showMessages(List<ListBean> messages, boolean isCommodityOrder) {
        // messages must hold at least one item, because get(0) throws on an empty list. The first
        // item supplies the time and text shown on the card.
        ListBean messageListBean = messages.get(0);
        if(isCommodityOrder) {
            commodityOrderMessages = messages;
            commodityTimeText.setText(messageListBean.getUpdatedTime());
            commodityContentText.setText(messageListBean.getContent());

            if(hasUnreadMessage(messages)) {
                commodityRedDot.setVisibility(View.VISIBLE);
            } else {
                commodityRedDot.setVisibility(View.GONE);
            }
        } else {
            // The member news list is only stored here for onClick to pass on.
            memberNewsMessages = messages;
        }
    }

    /**
     * Unread means an item whose isRead is exactly "NO"; null or any other value counts as read.
     * An empty list gives false, which hides the red dot.
     */
    private boolean hasUnreadMessage(List<ListBean> messages) {
        boolean result = false;
        for(ListBean messageBean : messages) {
            if("NO".equals(messageBean.getIsRead())) {
                result = true;
                break;
            }
        }
        return result;
    }

}

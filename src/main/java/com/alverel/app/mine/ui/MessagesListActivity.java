/*
 * Shows a list of message entries passed in by the launching Intent, titled either as commodity
 * order reminders or as member messages. initView looks up the views. initData sets the toolbar
 * title and fills a RecyclerView adapter from the "messageList" extra, or shows an empty view when
 * that list is missing or empty. showMessages replaces the adapter contents with a new list, and
 * pull-to-refresh only ends its animation without reloading anything.
 */
package com.alverel.app.mine.ui;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alverel.app.framework.base.activity.AbsMvpActivity;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.mine.R;
import com.alverel.app.mine.adapter.MessageListAdapter;
import com.alverel.app.mine.model.MessageBean;

import java.util.List;

public class MessagesListActivity extends AbsMvpActivity implements MessagesListView {
    private TextView titleView;
    private Toolbar toolbar;
    private boolean firstLaunch = true;
    private MessageListAdapter messageAdapter;
    SmartRefreshLayout refreshLayout;

    private RecyclerView recyclerView;

    @Override
    @NonNull
    protected BasePresenter createPresenter(Context content) {
        return newPresenter(content);
    }

    @Override
    protected int getLayoutId() {
        // Makes the status bar transparent while leaving the navigation bar as it is; this runs as
        // part of fetching the layout id.
        com.github.zackratos.ultimatebar.UltimateBar.newTransparentBuilder().applyNav(false).build(this).apply();
        return R.layout.activity_messages_list;
    }

    @NonNull
    protected MessagesListPresenter newPresenter(Context context) {
        return new MessagesListPresenter(context);
    }

    @Override
    protected void initView() {
        titleView = findViewById(R.id.tv_toolbar_title);
        toolbar = findViewById(R.id.toolbar);
        recyclerView = findViewById(R.id.rv_msg_list);
        refreshLayout = findViewById(R.id.srl_layout);

        if (firstLaunch) {
            firstLaunch = false;
        }
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        setupToolbar(toolbar, titleView, true, true, 1);
        // The extra defaults to true, so an Intent without "isCommodityOrderReminder" gets the
        // order-reminder title, and only an explicit false gives the member-message title.
        if (intent.getBooleanExtra("isCommodityOrderReminder", true))
            setTitle("商品订单提醒");
        else
            setTitle("会员消息");//此处未判断是否为会员消息，默认设为会员消息
        messageAdapter = new MessageListAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setAdapter(messageAdapter);
        // The extra is cast without a check to a list of ListBean, so the sender must put a
        // Serializable List of that type under "messageList".
        List<MessageBean.DataBean.ListBean> messageList= (List<MessageBean.DataBean.ListBean>) intent.getSerializableExtra("messageList");
        if(messageList!=null && !messageList.isEmpty())
            messageAdapter.setNewData(messageList);
        else
            messageAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.empty_view_message_list,null));
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {

            @Override
            public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout layout) {
                // Ends the refresh animation after a 1000 ms delay; no data is fetched, so the
                // list stays as it was.
                MessagesListActivity.this.refreshLayout.finishRefresh(1000);
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void showMessages(List<MessageBean.DataBean.ListBean> mList)
    {
        // Replaces, rather than appends to, whatever the adapter held, including the list that
        // came from the Intent.
        messageAdapter.setNewData(mList);
    }
}

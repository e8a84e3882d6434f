/*
 * Shows the saved recipient addresses in a list, loaded through the presenter on start. Tapping an
 * address returns it to the caller as a TRTJKRecipientsAddressModel with RESULT_OK and closes the
 * screen. The add button, the empty view's new-address button and each item's edit icon open the
 * edit screen with request code 1111. When that screen returns RESULT_OK, the list is loaded
 * again, so adds, edits and deletes show up.
 */
package com.alverel.app.mall.ui.orderaddress;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alverel.app.framework.base.activity.AbsMvpActivity;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.mall.R;
import com.alverel.app.mall.ui.orderaddress.adapter.RecipientsAddressAdapter;
import com.alverel.app.mall.ui.orderaddress.bean.TRTJKApiResultRecipientsAddressBean;
import com.alverel.app.mall.ui.orderaddress.model.TRTJKRecipientsAddressModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers the screen under this ARouter path so other modules can open it by path.
 */
@Route(path = "/module_mall/order_address_list")
public class RecipientsAddressListActivity extends AbsMvpActivity implements RecipientsAddressListView {

    TextView titleText;
    Toolbar toolbar;
    RecyclerView recyclerView;
    RecipientsAddressAdapter adapter;

    private List<TRTJKApiResultRecipientsAddressBean> addresses;
    private View emptyView;

    @Override
    @NonNull
    protected BasePresenter createPresenter(Context context) {
        return buildPresenter(context);
    }

    public static Intent newIntent(Context context) {
        return new Intent(context, RecipientsAddressListActivity.class);
    }
    @Override
    protected void initView() {
        titleText = findViewById(R.id.tv_toolbar_title);
        toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar, titleText, true, true, 1);
        setTitle(R.string.order_receive_address_text);
        findViewById(R.id.tv_order_address_add).setOnClickListener(this);
        recyclerView = findViewById(R.id.rv_order_address_list);
        setupContent();
    }

    @Override
    protected void initData() {
        ((RecipientsAddressListPresenter) getPresenter()).loadAddresses();
    }

    protected boolean shouldShowBack() {
        return true;
    }

    protected void setupContent() {
        // The adapter starts on an empty list; showAddresses later swaps in the loaded data.
        addresses = new ArrayList<>();
        adapter = new RecipientsAddressAdapter(R.layout.rv_item_order_address_layout, addresses);
        // Inflated without a parent and kept for later; it becomes visible only when showEmpty
        // sets it on the adapter.
        emptyView = getLayoutInflater().inflate(R.layout.empty_view_address_list, null);
        ((TextView) emptyView.findViewById(R.id.tv_new_address)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null address opens the edit screen in add mode.
                startActivityForResult(RecipientsAddressEditActivity.newIntent(RecipientsAddressListActivity.this, null), 1111);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_address_edit) {
                    // Passing the tapped bean opens the edit screen in edit mode for that address.
                    startActivityForResult(RecipientsAddressEditActivity.newIntent(RecipientsAddressListActivity.this,
                            RecipientsAddressListActivity.this.adapter.getData().get(position)),
                            1111);
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Copies the tapped address into the model the caller expects. The full address
                // string carries area and detail together.
                TRTJKApiResultRecipientsAddressBean tmpAddress = RecipientsAddressListActivity.this.adapter.getData().get(position);
                TRTJKRecipientsAddressModel address = new TRTJKRecipientsAddressModel();
                address.setStrConsignee(tmpAddress.getName());
                address.setStrPhone(tmpAddress.getPhone());
                address.setStrAddress(tmpAddress.getAllAddress());
                address.setAddressId(tmpAddress.getId());
                Intent intent = new Intent();
                intent.putExtra("order_address", address);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        com.github.zackratos.ultimatebar.UltimateBar.newTransparentBuilder().applyNav(false).build(this).apply();
        return R.layout.activity_order_address_list;
    }

    @NonNull
    protected RecipientsAddressListPresenter buildPresenter(Context context) {
        return new RecipientsAddressListPresenter(context);
    }

    @Override
    public void onClick(View v) {
        if (R.id.tv_order_address_add == v.getId()) {
            startActivityForResult(RecipientsAddressEditActivity.newIntent(this, null), 1111);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is the value of Activity.RESULT_OK. All three launches of the edit screen share
        // request code 1111, so any successful add, edit or delete triggers a reload.
        if (1111 == requestCode && resultCode == -1) {
            ((RecipientsAddressListPresenter) getPresenter()).loadAddresses();
        }
    }

    @Override
    public void showAddresses(List<TRTJKApiResultRecipientsAddressBean> beans) {
        // Replaces the adapter's data with the loaded list and refreshes the rows.
        adapter.setNewData(beans);
    }

    @Override
    public void showEmpty() {
        // The adapter shows the stored empty view, whose button opens the add screen.
        adapter.setEmptyView(emptyView);
    }
}

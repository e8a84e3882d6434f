/*
 * Shows recipient addresses and lets the user add or edit them. When the intent's from-type is 1,
 * tapping a row returns that address to the caller. AddressListPresenter loads data through
 * onPageReset and calls back showAddressList or showEmptyAddressList. Add and edit open
 * RecipientsAddressEditActivity with request code 1111, and an OK result triggers a reload.
 * onResume also reloads each time the screen is shown.
 */
package com.alverel.app.main.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alverel.app.framework.base.activity.AbsMvpActivity;
import com.alverel.app.framework.base.presenter.MvpPresenter;
import com.alverel.app.main.R;
import com.alverel.app.main.adapter.RecipientsAddressAdapter;
import com.alverel.app.main.bean.RecipientsAddressBean;
import com.alverel.app.main.bean.RecipientsAddressModel;

import java.util.ArrayList;
import java.util.List;

/*
* 收货地址列表页面
* */
@com.alibaba.android.arouter.facade.annotation.Route(path = "/moudle_main/order_address_list")
public class RecipientsAddressListActivity extends AbsMvpActivity implements AddressListView {
    RecyclerView addressList;
    TextView titleText;
    Toolbar toolbar;
    RecipientsAddressAdapter adapter;
    /**
     * Read from the intent with default 0. Only the value 1 makes a row tap return the address.
     */
    private int fromType;
    /**
     * Starting list handed to the adapter; setNewData later swaps in the presenter's lists.
     */
    private List<RecipientsAddressBean> addresses;
    private View emptyView;

    @NonNull
    @Override
    protected MvpPresenter createPresenter(Context context) {
        return createListPresenter(context);
    }

    @Override
    protected void initView() {
        titleText = findViewById(R.id.tv_toolbar_title);
        toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar, titleText, true, true, 1);
        fromType = getIntent().getIntExtra("INTENT_EXTRA_KEY_ADDRESS_FROM", 0);
        setTitle(R.string.order_receive_address_text);
        findViewById(R.id.tv_order_address_add).setOnClickListener(this);
        addressList = findViewById(R.id.rv_order_address_list);
    }

    @Override
    protected void initListener() {
        ((AddressListPresenter) (getPresenter())).onPageReset();
    }

    @Override
    protected void initData() {
        addresses = new ArrayList<>();
        // Rows use the item layout; the adapter's data starts as the empty list above.
        adapter = new RecipientsAddressAdapter(R.layout.main_rv_item_order_address_layout, addresses);
        // Shown by the adapter while its data is empty. It has its own button for creating an
        // address.
        emptyView = getLayoutInflater().inflate(R.layout.empty_view_address_list, null);
        TextView newAddress = emptyView.findViewById(R.id.tv_new_address);
        adapter.setEmptyView(emptyView);
        newAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null address opens the editor in create mode. Code 1111 is matched in
                // onActivityResult.
                startActivityForResult(RecipientsAddressEditActivity.newIntent(RecipientsAddressListActivity.this, null), 1111);
            }
        });

        addressList.setLayoutManager(new LinearLayoutManager(this));
        addressList.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Among child views only the edit icon reacts, opening the editor with the bean at
                // that position.
                if (view.getId() == R.id.iv_address_edit) {
                    startActivityForResult(RecipientsAddressEditActivity
                            .newIntent(RecipientsAddressListActivity.this,
                                    (RecipientsAddressBean) RecipientsAddressListActivity.this.adapter.getData().get(position)),
                            1111);
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In selection mode the full address is province, city, district and detail joined
                // in that order. concat needs all four parts non-null.
                if (fromType == 1) {
                    RecipientsAddressBean addresses = (RecipientsAddressBean)RecipientsAddressListActivity.this.adapter.getData().get(position);
                    RecipientsAddressModel address = new RecipientsAddressModel();
                    address.setReceiverAddress(addresses.getProvince().concat(addresses.getCity()).concat(addresses.getDistrict()).concat(addresses.getAddress()));
                    address.setReceiverMobile(addresses.getPhone());
                    address.setReceiverName(addresses.getName());
                    Intent intent = new Intent();
                    // Returned under the same key the editor uses for its input extra.
                    intent.putExtra("INTENT_KEY_ORDER_ADDRESS", address);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        });

    }

    @Override
    protected int getLayoutId() {
        com.github.zackratos.ultimatebar.UltimateBar.newTransparentBuilder()
                .applyNav(false)
                .build(this)
                .apply();
        return R.layout.activity_order_address_list;
    }

    @NonNull
    protected AddressListPresenter createListPresenter(Context context) {
        AddressListPresenter presenter = new AddressListPresenter(context);
        return presenter;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_order_address_add) {
            startActivityForResult(RecipientsAddressEditActivity.newIntent(this, null), 1111);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful add or edit from the editor triggers a reload.
        if ((1111 == requestCode) &&
                (resultCode == Activity.RESULT_OK)) {
            ((AddressListPresenter) (getPresenter())).onPageReset();
        }
    }

    @Override
    public void showAddressList(List<RecipientsAddressBean> addressList) {
        // Replaces the adapter's data with the presenter's list.
        adapter.setNewData(addressList);
    }

    @Override
    public void showEmptyAddressList() {
        // Passing null clears the adapter's data, so its empty view appears.
        adapter.setNewData((List<RecipientsAddressBean>) null);
    }

    /**
     * Reloads on every resume. Android delivers onActivityResult before onResume, so a successful
     * edit reloads twice.
     */
    @Override
    protected void onResume() {
        ((AddressListPresenter) (getPresenter())).onPageReset();
        super.onResume();
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }
}

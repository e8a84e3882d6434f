/*
 * Shows the user's coupons in one of two modes set by the launching Intent: browsing (from = 0) or
 * choosing a coupon for an order (from = 1). The Intent also carries the current coupon and the
 * goods list. initView reads these and asks the presenter to load coupons for the goods.
 * showCoupons filters the result for the current mode and replaces the adapter's data. A tap
 * toggles a single chosen coupon tracked by selectedIndex, and going back returns selectedCoupon,
 * possibly null, with RESULT_OK.
 */
package com.alverel.app.main.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alverel.app.framework.base.activity.AbsMvpActivity;
import com.alverel.app.framework.base.presenter.MvpPresenter;
import com.alverel.app.main.R;
import com.alverel.app.main.adapter.CouponListAdapter;
import com.alverel.app.main.bean.CouponInfoBean;
import com.alverel.app.main.bean.GoodsInfoDataObj;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/moudle_main/coupon")
public class CouponActivity extends AbsMvpActivity implements CouponView {
    private RecyclerView couponListView;
    private TextView titleView;
    private Toolbar toolbar;
    private CouponListAdapter couponAdapter;
    List<CouponInfoBean> coupons = new ArrayList<>();
    private int couponFrom;
    /**
     * Starts as the coupon passed in; it is what the screen returns when the user goes back.
     */
    private CouponInfoBean selectedCoupon;
    private List<GoodsInfoDataObj> goodsList;
    /**
     * Position of the chosen coupon in the adapter data, or -1 when none is chosen.
     */
    private int selectedIndex = -1;


    @NonNull
    @Override
    protected MvpPresenter createPresenter(Context context) {
        return buildPresenter(context);
    }

    @NonNull
    protected CouponPresenter buildPresenter(Context context) {
        return new CouponPresenter(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    protected void initView() {
        couponFrom = getIntent().getIntExtra("INTENT_EXTRA_KEY_COUNPN_FROM", 0);
        selectedCoupon = (CouponInfoBean) getIntent().getSerializableExtra("INTENT_EXTRA_KEY_COUPON_BEAN");
        // The passed coupon is marked chosen so that it shows as selected once showCoupons puts
        // this same object into the list.
        if (selectedCoupon != null) selectedCoupon.setChosen(true);
        // Null when the caller passed no goods list; it is handed unchanged to loadCoupons.
        goodsList = getIntent().getParcelableArrayListExtra("INTENT_EXTRA_KEY_COUPON__GOOD_LIST");
        titleView = findViewById(R.id.tv_toolbar_title);
        toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar, titleView, true, true, 1);
        couponListView = findViewById(R.id.rc_coupon);
        // Any mode other than 0 or 1 leaves the title unset.
        if (couponFrom == 0) {
            setTitle(R.string.str_title_coupon_mine);
        } else if (couponFrom == 1) {
            setTitle(R.string.str_title_coupon_select);
        }
        ((CouponPresenter) getPresenter()).loadCoupons(goodsList);
    }

    @Override
    protected void initListener() {
        couponListView.setLayoutManager(new LinearLayoutManager(this));
        // showCoupons writes to couponAdapter, so it must not run before this line.
        couponAdapter = new CouponListAdapter();
        couponAdapter.setNewData(coupons);
        couponAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_view_conpon_list, couponListView, false));
        // Items are selectable only in mode 1, and not selectable in mode 0.
        if (couponFrom == 1) {
            couponAdapter.setSelectable(true);
        } else if (couponFrom == 0) {
            couponAdapter.setSelectable(false);
        }
        couponListView.setAdapter(couponAdapter);
        couponAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<CouponInfoBean> dataList = couponAdapter.getData();
                CouponInfoBean itemBean = dataList.get(position);
                ImageView select = view.findViewById(R.id.iv_coupon_select);

                // The tapped item's selected state decides the action: tapping the chosen coupon
                // clears the selection and sets selectedCoupon to null.
                if (select.isSelected()) {
                    selectedIndex = -1;
                    itemBean.setChosen(false);
                    dataList.set(position, itemBean);
                    couponAdapter.notifyItemChanged(position, itemBean);
                    selectedCoupon = null;
                } else {
                    // The previous choice is unmarked and redrawn first, so at most one coupon is
                    // chosen; e.g. with item 2 chosen, tapping 5 unmarks 2 and sets selectedIndex
                    // to 5.
                    if (selectedIndex != -1) {
                        CouponInfoBean itemBean1 = dataList.get(selectedIndex);
                        itemBean1.setChosen(false);
                        dataList.set(selectedIndex, itemBean1);
                        couponAdapter.notifyItemChanged(selectedIndex, itemBean1);
                    }
                    selectedIndex = position;
                    itemBean.setChosen(true);
                    dataList.set(position, itemBean);
                    couponAdapter.notifyItemChanged(position, itemBean);
                    selectedCoupon = itemBean;
                }


            }
        });


    }

    @Override
    protected boolean isToolbarEnabled() {
        return false;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        com.github.zackratos.ultimatebar.UltimateBar.newTransparentBuilder().applyNav(false).build(this).apply();
        return R.layout.layou_activity_coupon;
    }

    @Override
    protected void onBackKeyPressed() {
        // Returns the current choice, null if cleared, always with RESULT_OK, so the caller
        // reprices even when nothing changed.
        Intent intent = new Intent();
        intent.putExtra("INTENT_EXTRA_KEY_COUPON_BEAN", selectedCoupon);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("INTENT_EXTRA_KEY_COUPON_BEAN", selectedCoupon);
        setResult(Activity.RESULT_OK, intent);
        finish();
        super.onBackPressed();

    }

    @Override
    public void onClick(View v) {


    }

    @Override
    public void showCoupons(List<CouponInfoBean> beans) {
        List<CouponInfoBean> validConpons = new ArrayList<>();
        if (couponFrom == 1) {
            for (int i = 0; i < beans.size(); i++) {
                // Selection mode keeps type 1 coupons that are usable, have expiration status 0
                // and use status 0.
                if (beans.get(i).getType() == 1 &&
                        beans.get(i).getUsable() == 1 &&
                        beans.get(i).getExpirationStatus() == 0 &&
                        beans.get(i).getUseStatus() == 0) {
                    if (selectedCoupon != null) {
                        // A matching code reuses the passed-in object, already marked chosen, and
                        // records its position; e.g. as the third kept coupon it gets
                        // selectedIndex 2. A null code throws a NullPointerException.
                        if (beans.get(i).getCode().equals(selectedCoupon.getCode())) {
                            validConpons.add(selectedCoupon);
                            selectedIndex = validConpons.size() - 1;
                        } else {
                            validConpons.add(beans.get(i));
                        }
                    } else {
                        validConpons.add(beans.get(i));
                    }
                }
            }

        } else {
            // Browsing mode applies the same type, expiration and use checks, but without the
            // usable check.
            for (int i = 0; i < beans.size(); i++) {
                if (beans.get(i).getType() == 1 &&
                        beans.get(i).getExpirationStatus() == 0 &&
                        beans.get(i).getUseStatus() == 0 &&
                        beans.get(i).getExpirationStatus() == 0 &&
                        beans.get(i).getUseStatus() == 0) {
                    validConpons.add(beans.get(i));
                }
            }
        }

        // Replaces the adapter's data rather than appending to it.
        couponAdapter.setNewData(validConpons);

    }


}

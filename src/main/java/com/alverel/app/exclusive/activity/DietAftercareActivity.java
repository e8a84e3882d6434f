/*
 * Product-style detail page for one diet recipe, registered under an ARouter path. initData reads
 * the diet id and an optional name from the intent, sets the title, and asks the presenter for the
 * detail and the cart count. The presenter replies through showDietDetail, showCartCount and
 * showBuyResult. showDietDetail stores the detail, which the buy-now click and the share dialog
 * read later. The collect, share, buy-now and cart views all route to onClick, while child clicks
 * in the list open the share dialog.
 */
package com.alverel.app.exclusive.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.alverel.app.exclusive.R;
import com.alverel.app.exclusive.adapter.DietAftercareAdapter;
import com.alverel.app.exclusive.bean.DietBuyRetBean;
import com.alverel.app.exclusive.data.DietDetailInfoBean;
import com.alverel.app.exclusive.data.DietInstantBuyRequestParam;
import com.alverel.app.exclusive.decoration.SpaceItemDecoration;
import com.alverel.app.exclusive.entity.MultipleDietAftercareItem;
import com.alverel.app.exclusive.helper.ActivityHelper;
import com.alverel.app.exclusive.ui.DietAftercarePresenter;
import com.alverel.app.exclusive.ui.DietAftercareView;
import com.alverel.app.framework.base.activity.AbsMvpActivity;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.utils.JsonUtils;
import com.alverel.app.framework.widget.ShareDialog;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 饮食调养
 */
@Route(path = "/module_exclusive/yinshitiaoyang")
public class DietAftercareActivity extends AbsMvpActivity implements DietAftercareView {
    /**
     * Read from the "dietId" extra with a default of -1; sent with detail requests and with
     * favorite toggles.
     */
    int dietId;

    TextView titleView;
    Toolbar toolbar;

    /**
     * 上下文
     */
    private Context context;
    /**
     * 列表
     */
    private RecyclerView recyclerView;
    /**
     * 适配器
     */
    private DietAftercareAdapter adapter;
    /**
     * 适配集合
     */
    private List<MultipleDietAftercareItem> itemList = new ArrayList<>();
    private int pageIndex = 0;
    /**
     * 价格
     */
    private TextView priceView;
    /**
     * 收藏勾选框
     */
    private CheckBox collectCheckBox;
    /**
     * 分享图标
     */
    private ImageView shareView;
    /**
     * 购物车图标
     */
    private ImageView cartView;
    /**
     * 购物车数量
     */
    private TextView cartCountView;
    /**
     * 详情
     */
    private DietDetailInfoBean dietDetail;
    private TextView buyNowView;
    private DietInstantBuyRequestParam buyParam;
    private DietAftercarePresenter presenter;
    /**
     * Created at field initialization with this activity, and used by onClick for the runtime
     * permission request.
     */
    private RxPermissions permissionRequester = new RxPermissions(this);
    private TextView placeholderView;

    @NonNull
    @Override
    protected BasePresenter createPresenter(Context context) {
        return newPresenter(context);
    }

    @Override
    protected int getLayoutId() {
        com.github.zackratos.ultimatebar.UltimateBar.newTransparentBuilder().applyNav(false).build(this).apply();
        return R.layout.activity_diet_aftercare;
    }

    @Override
    protected void initView() {
        titleView = findViewById(R.id.tv_toolbar_title);
        toolbar = findViewById(R.id.toolbar);

        priceView = findViewById(R.id.exclusive_goods_price);

        recyclerView = findViewById(R.id.rv_diet_aftercare_list);

        buyNowView = findViewById(R.id.tv_buy_now);
        // Buy-now uses the activity itself as its listener; the checkbox, share and cart views are
        // wired in initListener.
        buyNowView.setOnClickListener(this);


        collectCheckBox = findViewById(R.id.cb_collect);
        shareView = findViewById(R.id.iv_share);
        cartView = findViewById(R.id.iv_shopping_cart);
        cartCountView = findViewById(R.id.tv_goods_count);


    }

    @NonNull
    protected DietAftercarePresenter newPresenter(Context context) {
        this.context = context;
        return new DietAftercarePresenter(context);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        dietId = intent.getIntExtra("dietId", -1);
        String dietName = intent.getStringExtra("dietName");

        // The toolbar is set up here rather than in initView because the title depends on the
        // intent. An empty or missing "dietName" falls back to the diet_aftercare string.
        setupToolbar(toolbar, titleView, true, true, 1);
        if (TextUtils.isEmpty(dietName)) {
            setTitle(R.string.diet_aftercare);
        } else {
            setTitle(dietName);
        }

        ((DietAftercarePresenter) getPresenter()).requestDietDetail(dietId);
        ((DietAftercarePresenter) getPresenter()).requestCartCount();
    }

    protected boolean isTranslucentStatusBar() {
        return true;
    }

    @Override
    protected void initListener() {
        // The adapter wraps itemList, which stays empty until showDietDetail fills it and
        // refreshes the adapter.
        adapter = new DietAftercareAdapter(itemList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.addItemDecoration(new SpaceItemDecoration(0, 12, 0, 0));
        recyclerView.setAdapter(adapter);
        collectCheckBox.setOnClickListener(this);
        shareView.setOnClickListener(this);
        cartView.setOnClickListener(this);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Every child click opens the share dialog, whatever its position or view.
                showShareDialog();
            }
        });
    }

    /**
     * 显示分享对话框
     */
    private void showShareDialog() {
        // Uses the first banner as the cover image. Child clicks can only come from rows that
        // showDietDetail added, so dietDetail is set by then. An empty banner list would still
        // make get(0) throw.
        String coverImage = (String) dietDetail.getBannerList().get(0);
        ShareDialog.newInstance(this, 1, coverImage)
                .showWithListener(new ShareDialog.ShareActionListener() {
                    @Override
                    public void onItemSelected() {
                    }

                    @Override
                    public void onShareStart() {
                    }
                }, getFragmentManager(), "ProductDetail");
    }

    @Override
    public void showDietDetail(DietDetailInfoBean detailInfo) {
        dietDetail = detailInfo;
        // Only the exact strings "YES" and "NO" change the checkbox; any other value, including
        // null, leaves it as it was.
        String collectStr = detailInfo.getFavoriteStatus();
        if ("YES".equals(collectStr)) {
            collectCheckBox.setChecked(true);
        } else if ("NO".equals(collectStr)) {
            collectCheckBox.setChecked(false);
        }
        // The sale price arrives as a string and is divided by 100, so "1999" becomes 19.99 before
        // it is formatted through the exclusive_goods_price string resource. A null or non-numeric
        // value throws.
        float price = Float.parseFloat(detailInfo.getSalesPrice()) / (float)100.0;
        String priceStr = getResources().getString(R.string.exclusive_goods_price, price);
        priceView.setText(priceStr);
        // Adds four rows with view types 0, 1, 2 and 5: the banner list, the detail object twice
        // for two row types, and the detail image list. Repeated calls append rows instead of
        // replacing them.
        itemList.add(new MultipleDietAftercareItem(0, detailInfo.getBannerList()));
        itemList.add(new MultipleDietAftercareItem(1, detailInfo));
        itemList.add(new MultipleDietAftercareItem(2, detailInfo));
        itemList.add(new MultipleDietAftercareItem(5, detailInfo.getDetailImageList()));
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cb_collect) {
            // The click has already toggled the checkbox, so isChecked is the new state that is
            // sent to the presenter.
            boolean isCollect = collectCheckBox.isChecked();
            ((DietAftercarePresenter) getPresenter()).setFavorite(dietId, isCollect);
        } else if (id == R.id.iv_share) {
            // The view with id iv_share requests CALL_PHONE. Once the permission is granted, it
            // starts an ACTION_CALL to the number held in the intent; if it is refused, a toast is
            // shown, with different text depending on whether the system will ask again.
            permissionRequester
                    .requestEach(Manifest.permission.CALL_PHONE)
                    .subscribe(new Consumer<Permission>() {
                        @Override
                        public void accept(Permission permission) {
                            if (permission.granted) {
                                // 用户同意使用权限
                                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:4000000000"));
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                // Checks the permission again just before startActivity; if it is
                                // not held at this point, the call is skipped without any message.
                                if (ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED){
                                    return;
                                }
                                startActivity(intent);
                            } else if (permission.shouldShowRequestPermissionRationale) {
                                // 用户拒绝了权限申请，但未勾选不再提示选项
                                Toast.makeText(getApplicationContext(),"您已拒绝权限申请",Toast.LENGTH_SHORT).show();
                            } else {
                                // 用户拒绝了权限申请，并且勾选了不再提示选项，提示用户手动打开
                                Toast.makeText(getApplicationContext(),"您已拒绝权限申请，请前往设置>应用管理>权限管理打开权限",Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        } else if (id == R.id.tv_buy_now && dietDetail != null) {
            ((DietAftercarePresenter) getPresenter()).instantBuy(dietDetail.getSkuId());
        } else if (id == R.id.iv_shopping_cart) {
            // Opens the shopping-cart route. The buy-now branch above does nothing until
            // dietDetail has arrived.
            ARouter.getInstance().build("/module_mall/shoppingcart").navigation();
        }
    }

    @Override
    public void showBuyResult(DietBuyRetBean dietBuyRet) {
        // Hands the presenter's buy result to the order-confirmation route as a JSON string under
        // "dietBuyRetBean", so the receiver must parse it back.
        ARouter.getInstance().build("/module_mall/order_confirm")
                .withString("dietBuyRetBean", JsonUtils.toJson(dietBuyRet))
                .navigation();
    }

    @Override
    public void showCartCount(int num) {
        // A count of 150 shows "99+" and 5 shows "5". A count of 0 or any negative number hides
        // the badge and returns early. Both visible branches end by making the badge visible again
        // in case an earlier call hid it.
        if (num > 99) {
            cartCountView.setText("99+");
        } else if (num > 0) {
            cartCountView.setText(String.valueOf(num));
        } else {
            cartCountView.setVisibility(View.GONE);
            return;
        }
        cartCountView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onRelease() {
        super.onRelease();
        // Releases through the context stored in newPresenter, after the base class release.
        ActivityHelper.release(context);
    }
}

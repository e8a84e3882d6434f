/*
 * Shows one product's detail page and drives adding to the cart and buying from it. initData reads
 * the goods and store ids from the Intent and asks the presenter for details, repeating the
 * request on pull-to-refresh. The presenter answers through updateUI, which fills the banner,
 * texts, scores, first comment and detail images and then requests the cart count. Buying is a
 * chain of callbacks: the buy dialog reports a quantity, the presenter checks stock,
 * onRepertoryLoaded compares it and calls instantBuy, and onInstantBuyResult opens order
 * confirmation. goodsDetail, set in updateUI, is shared by the click handlers, and several of them
 * return early while it is still null.
 */
package com.alverel.app.mall.ui.product;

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
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alverel.app.framework.apiresult.AliObjectResult;
import com.alverel.app.framework.base.activity.AbsMvpActivity;
import com.alverel.app.framework.base.listener.OnViewClickListener;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.base.layoutmanager.CustomerLinearLayoutManager;
import com.alverel.app.framework.utils.ToastUtils;
import com.alverel.app.framework.utils.StateUtils;
import com.alverel.app.framework.widget.GlideImageLoader;
import com.alverel.app.framework.widget.ShareDialog;
import com.alverel.app.mall.R;
import com.alverel.app.mall.ui.mall.model.GoodsComment;
import com.alverel.app.mall.ui.mall.model.GoodsDetailInfo;
import com.alverel.app.mall.ui.mall.model.GoodsDetailParam;
import com.alverel.app.mall.ui.order.bean.TRTJKApiMallOrderFromShoppingCartRetBean;
import com.alverel.app.mall.ui.product.adapter.ProductCommentAdapter;
import com.alverel.app.mall.ui.product.adapter.ProductDetailImageAdapter;
import com.alverel.app.mall.ui.product.bean.RepertoryInfo;
import com.alverel.app.mall.ui.product.widget.CreditProtectionDialog;
import com.alverel.app.mall.ui.product.widget.ProductBuyDialog;
import com.alverel.app.mall.ui.shoppingcart.bean.GoodsDetailPageInstantBuyParam;
import com.alverel.app.mall.ui.shoppingcart.bean.ShopCartAddParam;
import com.alverel.app.mall.ui.shoppingcart.bean.ShopCartAddResultInfo;
import com.alverel.app.mall.ui.shoppingcart.bean.ShopCartCountInfo;
import com.youth.banner.Banner;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered with ARouter under this path so other modules can open it by path; callers supply an
 * "id" extra and optionally "store_id".
 */
@com.alibaba.android.arouter.facade.annotation.Route(path = "/module_mall/product_detail")
public class ProductDetailActivity extends AbsMvpActivity implements ProductDetailView {
    Banner banner;
    Toolbar toolbar;
    TextView titleView;
    TextView goodsNameView;
    TextView priceView;
    TextView specView;
    TextView producePlaceView;
    TextView productElementView;
    TextView brandNameView;
    TextView erpSpecView;
    TextView goodsKeepView;
    TextView serviceScoreView;
    TextView speedScoreView;
    TextView mannerScoreView;
    RecyclerView commentRecycler;
    TextView amountView;
    ImageView shoppingCartIcon;
    ProductCommentAdapter commentAdapter;
    ProductBuyDialog pendingDialog;
    SmartRefreshLayout refreshLayout;
    List<GoodsComment> comments = new ArrayList<>();
    private TextView commentCountView;
    private RecyclerView detailImageRecycler;
    private ProductDetailImageAdapter detailImageAdapter;
    private List<String> imageUrls;
    /**
     * Recreated on each updateUI so it holds the latest goodsDetail; onClick builds one lazily if
     * buy-now is tapped before details arrive.
     */
    private ProductBuyDialog buyDialog;
    /**
     * Last quantity picked in the buy dialog; onRepertoryLoaded reads it when the stock reply
     * comes back, since that callback carries no quantity of its own.
     */
    private int quantity = 0;
    private StateUtils.State pendingState;
    /**
     * Created during field initialization, bound to this activity, and used only for the
     * phone-call permission request.
     */
    private com.tbruyelle.rxpermissions2.RxPermissions permissions = new com.tbruyelle.rxpermissions2.RxPermissions(this);
    /**
     * Null until the first updateUI; the buy, add-to-cart and share paths check it before use.
     */
    private GoodsDetailInfo goodsDetail;

    @NonNull
    protected BasePresenter initPresenter(Context context) {
        return createPresenter(context);
    }


    @NonNull
    protected ProductDetailPresenter createPresenter(Context context) {
        return new ProductDetailPresenter(context);
    }

    @Override
    protected int getLayoutId() {
        // Applies a transparent status bar while the layout id is requested; the navigation bar is
        // left unchanged.
        com.github.zackratos.ultimatebar.UltimateBar.newTransparentBuilder()
                .applyNav(false)
                .build(this)
                .apply();
        return R.layout.activity_goods_detail;
    }

    @Override
    protected void initView() {
        titleView = findViewById(R.id.tv_toolbar_title);
        toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar, titleView, true, true, 1);
        setTitle(R.string.goods_detail);

        banner = findViewById(R.id.view_banner);
        goodsNameView = findViewById(R.id.tv_goods_name);
        priceView = findViewById(R.id.tv_goods_price);
        specView = findViewById(R.id.tv_specvalue);
        producePlaceView = findViewById(R.id.tv_produce_place);
        productElementView = findViewById(R.id.tv_product_element);
        brandNameView = findViewById(R.id.tv_brand_name);
        erpSpecView = findViewById(R.id.tv_erp_spec);
        goodsKeepView = findViewById(R.id.tv_goods_keep);

        serviceScoreView = findViewById(R.id.tv_service_score);
        speedScoreView = findViewById(R.id.tv_speed_score);
        mannerScoreView = findViewById(R.id.tv_manner_score);

        commentRecycler = findViewById(R.id.rv_comment);
        amountView = findViewById(R.id.tv_amount);
        shoppingCartIcon = findViewById(R.id.iv_shoppingcart);
        detailImageRecycler = findViewById(R.id.rv_goods_detail_img);//商品详情图片

        commentCountView = findViewById(R.id.tv_comment_count);

        // Each of these views sends its clicks to onClick, which tells them apart by view id.
        findViewById(R.id.ll_credit_protection).setOnClickListener(this);
        findViewById(R.id.tv_buy_now).setOnClickListener(this);
        findViewById(R.id.tv_add_shoppingcart).setOnClickListener(this);
        findViewById(R.id.ll_comment_more).setOnClickListener(this);
        findViewById(R.id.iv_shoppingcart).setOnClickListener(this);
        findViewById(R.id.iv_phone).setOnClickListener(this);
        findViewById(R.id.ll_goods_detail_share).setOnClickListener(this);

        refreshLayout = findViewById(R.id.srl_layout);
    }

    @Override
    protected void initData() {
        //获取商品id，店铺id
        int goodsId = getIntent().getIntExtra("id", -1);
        // -1 marks a missing extra; the store id is set only when present, while the goods id is
        // always sent, even as -1.
        int storeId = getIntent().getIntExtra("store_id", -1);

        // Final so the refresh listener below reuses this same request object on every pull.
        final GoodsDetailParam param = new GoodsDetailParam();
        if (storeId != -1)
            param.setStoreId(storeId);
        param.setGoodsId(goodsId);
        ((ProductDetailPresenter) getPresenter()).loadGoodsDetail(param);

        // A pull repeats the initial request; updateUI ends the refresh animation when the new
        // details arrive.
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                ((ProductDetailPresenter) getPresenter()).loadGoodsDetail(param);
            }
        });
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    protected void bindData() {
    }

    @Override
    public void updateUI(GoodsDetailInfo detail) {
        Log.e(TAG, "updateUI: " + detail.toString());
        // Runs on every load, so both the first load and pull-triggered reloads clear the refresh
        // indicator.
        refreshLayout.finishRefresh();
        goodsDetail = detail;
        // A fresh dialog per load keeps the quantity picker tied to the current goodsDetail.
        buyDialog = new ProductBuyDialog(this, goodsDetail);
        comments = detail.getGoodsComments();
        // Only the first comment is shown inline, while the counter shows the total; with 5
        // comments the text is "5", one row is displayed, and the "more" row opens the full list.
        if (comments != null && !comments.isEmpty()) {
            findViewById(R.id.ll_comment_more).setVisibility(View.VISIBLE);
            commentCountView.setText("" + comments.size());
            commentAdapter = new ProductCommentAdapter(null, this);
            commentAdapter.addData(0, comments.get(0));
            CustomerLinearLayoutManager linearLayoutManager = new CustomerLinearLayoutManager(this);
            // Scrolling is disabled so the single-comment list doesn't scroll on its own inside
            // the page.
            linearLayoutManager.setScrollEnabled(false);
            commentRecycler.setLayoutManager(linearLayoutManager);
            commentRecycler.setAdapter(commentAdapter);
        } else {
            findViewById(R.id.ll_comment_more).setVisibility(View.GONE);
        }
        ((ProductDetailPresenter) getPresenter()).loadShopCartCount();
        // Copies the carousel URLs; the loop assumes getGoodsCarouselImages returns a non-null
        // list.
        List<String> imgUrls = new ArrayList<>();
        List<String> bannerImgs = detail.getGoodsCarouselImages();
        for (int i = 0; i < bannerImgs.size(); i++) {
            imgUrls.add(bannerImgs.get(i));
        }
        // The banner starts only when there is at least one image.
        if (imgUrls.size() > 0) {
            banner.setImages(imgUrls).setImageLoader(new GlideImageLoader()).start();
        }
        goodsNameView.setText(detail.getGoodsName());
        specView.setText(detail.getSpecification());
        priceView.setText("" + Float.parseFloat(detail.getSalesPrice()) / 100);
        // The sales price string is parsed as a float and divided by 100 before formatting with
        // rmb_noX; for example "1990" becomes 19.9.
        priceView.setText(getString(R.string.rmb_noX, Float.parseFloat(detail.getSalesPrice()) / 100));
        // The goods, express and service scores arrive as strings, are parsed as floats, and share
        // one format string.
        serviceScoreView.setText(getString(R.string.product_service_score, Float.parseFloat(detail.getGoodsStoreItem().getGoodsScore())));
        speedScoreView.setText(getString(R.string.product_service_score, Float.parseFloat(detail.getGoodsStoreItem().getExpressScore())));
        mannerScoreView.setText(getString(R.string.product_service_score, Float.parseFloat(detail.getGoodsStoreItem().getServiceScore())));

        //商品详情图片
        List<String> detailImgUrls = detail.getGoodsDetailImages();
        // Detail images get their own vertical list and a new adapter on each load.
        detailImageAdapter = new ProductDetailImageAdapter(this, detailImgUrls);
        detailImageRecycler.setLayoutManager(new LinearLayoutManager(this));
        detailImageRecycler.setAdapter(detailImageAdapter);

        // Brand, ingredients, net weight, origin and shelf life all come from the goods detail
        // item.
        brandNameView.setText(detail.getGoodsDetailItem().getBrandName());
        productElementView.setText(detail.getGoodsDetailItem().getIngredient());
        erpSpecView.setText(detail.getGoodsDetailItem().getNetWeight());
        producePlaceView.setText(detail.getGoodsDetailItem().getCommodityOrigin());
        goodsKeepView.setText(detail.getGoodsDetailItem().getShelfLife());
    }

    @Override
    public void onShopCartCountLoaded(AliObjectResult<ShopCartCountInfo> shopCartCountInfo) {
        // Shows the cart's goods count as plain text.
        amountView.setText("" + shopCartCountInfo.getData().getGoodsNum());
    }

    @Override
    public void onShopCartAdded(AliObjectResult<ShopCartAddResultInfo> resultInfo) {
        // Any response code other than "00000" shows the server's message; a match shows success
        // and reloads the cart count so the badge includes the new item.
        if (!resultInfo.getRspCd().equals("00000")) {
            ToastUtils.showToast(resultInfo.getRspInf());
        } else {
            ToastUtils.showToast(getString(R.string.add_success));
            //添加成功，刷新购物车个数
            ((ProductDetailPresenter) getPresenter()).loadShopCartCount();
        }
    }

    @Override
    public void onRepertoryLoaded(RepertoryInfo repertoryInfo) {
        // A null stock reply is dropped silently, so the buy flow simply stops.
        if (repertoryInfo != null) {
            int repertoryAmount = repertoryInfo.getUseableNum();
            // Proceeds when usable stock covers the chosen quantity: with stock 3, a quantity of 2
            // continues to instantBuy, while 4 shows the out-of-stock toast.
            if (repertoryAmount >= quantity) {
                GoodsDetailPageInstantBuyParam goodsDetailPageInstantBuyParam = new GoodsDetailPageInstantBuyParam();
                // Quantity and SKU id are both sent as strings.
                goodsDetailPageInstantBuyParam.setGoodsNum(String.valueOf(quantity));
                goodsDetailPageInstantBuyParam.setSkuId(String.valueOf(repertoryInfo.getSkuId()));
                ((ProductDetailPresenter) getPresenter()).instantBuy(goodsDetailPageInstantBuyParam);
            } else {
                ToastUtils.showToast("该商品库存不足");
            }
        }
    }

    @Override
    public void onInstantBuyResult(TRTJKApiMallOrderFromShoppingCartRetBean lastModel) {
        // A null result leaves the user on this page; otherwise the order is passed as a
        // Parcelable keyed by the bean's simple class name, which the confirmation screen must
        // read with the same key.
        if (lastModel != null){
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/module_mall/order_confirm")
                    .withParcelable(TRTJKApiMallOrderFromShoppingCartRetBean.class.getSimpleName(), lastModel).navigation();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_credit_protection) {
            new CreditProtectionDialog(this).showDialog();
        } else if (v.getId() == R.id.tv_buy_now) {
            // Covers taps made before updateUI has built the dialog; goodsDetail may still be null
            // here.
            if (buyDialog == null)
                buyDialog = new ProductBuyDialog(this, goodsDetail);
            // The listener is replaced on every tap; objects[0] must be an Integer quantity or the
            // cast throws.
            buyDialog.setOnViewClickListener(new OnViewClickListener() {
                @Override
                public void onViewClick(View view, Object... objects) {
                    // Quantity is stored before the null check so onRepertoryLoaded can read it
                    // once the stock reply arrives.
                    quantity = (int) objects[0];
                    // Without loaded details there is no store or SKU id to check, so the tap does
                    // nothing.
                    if (goodsDetail == null)
                        return;
                    ((ProductDetailPresenter) getPresenter()).checkRepertory(Integer.valueOf(goodsDetail.getStoreId()), Integer.valueOf(goodsDetail.getSkuItems().get(0).getId()));
                }
            });
            buyDialog.showDialog();
        } else if (v.getId() == R.id.tv_add_shoppingcart) {
            if (goodsDetail == null)
                return;
            ShopCartAddParam param = new ShopCartAddParam();
            // Only the first SKU is added; the string ids are converted to integers, and a
            // non-numeric id would throw.
            param.setSkuId(Integer.valueOf(goodsDetail.getSkuItems().get(0).getId()));
            param.setStoreId(Integer.valueOf(goodsDetail.getStoreId()));
            ((ProductDetailPresenter) getPresenter()).addToShopCart(param);
        } else if (v.getId() == R.id.ll_comment_more) {
            // Passes the complete comment list, not just the single comment shown inline.
            startActivity(ProductCommentListActivity.createIntent(this, comments));
        } else if (R.id.iv_shoppingcart == v.getId()) {
            // Opens the shopping cart screen by route path.
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/module_mall/shoppingcart").navigation();
        } else if (R.id.iv_phone == v.getId()) {
            // Each permission result is delivered to accept, which casts it to a Permission.
            permissions.requestEach(Manifest.permission.CALL_PHONE)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            handlePermission((com.tbruyelle.rxpermissions2.Permission) o);
                        }


                        public void handlePermission(com.tbruyelle.rxpermissions2.Permission permission) {
                            // A grant dials the fixed service number; a denial shows one of two
                            // toasts depending on whether the system will ask again.
                            if (permission.granted) {
                                // 用户已经同意该权限
                                Intent intent = new Intent(Intent.ACTION_CALL);
                                Uri data = Uri.parse("tel:" + "4000000000");
                                intent.setData(data);
                                // FLAG_ACTIVITY_NEW_TASK is set before the call intent is started.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                // Checks the permission again right before placing the call and
                                // returns silently if it is not granted.
                                if (ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                    return;
                                }
                                startActivity(intent);
                            } else if (permission.shouldShowRequestPermissionRationale) {
                                // 用户拒绝了该权限，但没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                                Toast.makeText(getApplicationContext(), "您已拒绝权限申请", Toast.LENGTH_SHORT).show();
                            } else {
                                // 用户拒绝了该权限，并且选中『不再询问』
                                Toast.makeText(getApplicationContext(), "您已拒绝权限申请，请前往设置>应用管理>权限管理打开权限", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        } else if (v.getId() == R.id.ll_goods_detail_share) {
            // Share does nothing until the details have loaded.
            share();
        }
    }

    private void share() {
        if (goodsDetail == null)
            return;
        // Uses the first carousel image as the share picture, so the carousel list needs at least
        // one entry; both listener callbacks are left empty.
        ShareDialog.newInstance(this, 1, goodsDetail.getGoodsCarouselImages().get(0))
                .showWithListener(new ShareDialog.ShareActionListener() {
                    @Override
                    public void onShareStart() {

                    }

                    @Override
                    public void onItemSelected() {

                    }
                }, getFragmentManager(), "ProductDetail");
    }
}

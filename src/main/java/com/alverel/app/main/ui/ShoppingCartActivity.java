/*
 * Drives the shopping cart page. On each resume while logged in it asks CartSkuPresenter for the
 * cart, and showSkuList either fills ShoppingCartListAdapter and the bottom bar or falls back to
 * an empty page with up to four recommended goods. The adapter reports check, delete and amount
 * changes through the listener interfaces, and those paths end in refreshSummary, which recounts
 * checked rows and prices them with calculateTotal. The toolbar's right text flips isModifyType
 * between checkout mode, where the bottom button sends checked rows to order confirmation, and
 * edit mode, where it deletes them. A deletion records the row positions first, and onSkuUpdated
 * removes those rows afterwards.
 */
package com.alverel.app.main.ui;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alverel.app.framework.base.activity.AbsMvpActivity;
import com.alverel.app.framework.base.presenter.MvpPresenter;
import com.alverel.app.framework.base.widget.ObservableScrollView;
import com.alverel.app.framework.utils.DensityUtils;
import com.alverel.app.framework.utils.ToastUtils;
import com.alverel.app.framework.utils.UserUtils;
import com.alverel.app.main.R;
import com.alverel.app.main.adapter.GoodsAdapter;
import com.alverel.app.main.adapter.ShoppingCartListAdapter;
import com.alverel.app.main.bean.GoodsInfoBean;
import com.alverel.app.main.bean.ShoppingCartListSkuDtoList;
import com.alverel.app.main.decoration.GridSpacingDecoration;
import com.alverel.app.main.helper.GoodsPresenter;
import com.alverel.app.main.helper.MainFactory;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@com.alibaba.android.arouter.facade.annotation.Route(path = "/moudle_main/shopping_cart")
public class ShoppingCartActivity extends AbsMvpActivity implements ShoppingCartListAdapter.OnCheckListener,
        ShoppingCartListAdapter.OnDeleteListener, ShoppingCartListAdapter.OnAmountChangeListener, CartSkuView {

    private TextView tvToolbarTitle, tvRightContent;
    private Toolbar toolbar;
    private RecyclerView shoppingCarRV;
    private ShoppingCartListAdapter sCListAdapter;
    private CheckBox cbChecked;
    private LinearLayout llBottomItem;
    private TextView tvAllSelect, reallyAllMoney, tvAllPrice, toPayMoney, tvShowContent, btnYellow;
    /**
     * Current cart rows, shared with the adapter. This stays null until showSkuList receives a
     * non-empty list, so the summary, total, select-all and batch-delete code check for null
     * first.
     */
    private List<ShoppingCartListSkuDtoList> skuListDtos;
    private List<String> listPayParams;//购物车详情商品唯一标识
    private List<Integer> listDeletePostion;
    private ObservableScrollView obScrollView;//空页面
    /**
     * isSelectAll is raised by the select-all box and makes onAmountChanged drop amount changes
     * until a delayed reset clears it. isModifyType true means checkout mode and false means edit
     * (delete) mode.
     */
    private boolean isSelectAll = false, isModifyType = false;
    private ImageView imgvTop;

    @Override
    @NonNull
    protected MvpPresenter createPresenter(Context context) {
        // Delegates to buildPresenter so the base class holds a CartSkuPresenter, which the other
        // methods cast getPresenter() back to.
        return buildPresenter(context);
    }

    @NonNull
    protected CartSkuPresenter buildPresenter(Context context) {
        return new CartSkuPresenter(context);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        tvToolbarTitle = findViewById(R.id.tv_toolbar_title);
        tvRightContent = findViewById(R.id.tv_right_content);
        toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar, tvToolbarTitle, true, true, 1);
        setTitle(R.string.shopping_cart);
        shoppingCarRV = findViewById(R.id.shoppingCarRV);
        cbChecked = findViewById(R.id.cbChecked);
        llBottomItem = findViewById(R.id.llBottomItem);
        tvAllSelect = findViewById(R.id.tvAllSelect);
        reallyAllMoney = findViewById(R.id.reallyAllMoney);
        tvAllPrice = findViewById(R.id.tvAllPrice);
        toPayMoney = findViewById(R.id.toPayMoney);

        obScrollView = findViewById(R.id.obScrollView);
        imgvTop = findViewById(R.id.imgvTop);
        tvShowContent = findViewById(R.id.tvShowContent);
        btnYellow = findViewById(R.id.btnYellow);
        // One button serves both empty states. Without a login it opens the login route. Otherwise
        // it opens the main activity route, switches MainActivity to tab 2 and closes this page.
        btnYellow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 未登录调用登录接口
                if (!UserUtils.isLogin()) {
                    com.alibaba.android.arouter.launcher.ARouter.getInstance()
                            .build("/module_common/LoginActivity")
                            .navigation();
                } else {
                    com.alibaba.android.arouter.launcher.ARouter.getInstance()
                            .build("/moudle_main/main_act")
                            .navigation();
                    MainActivity.getInstance().selectTab(2);
                    ShoppingCartActivity.this.finish();
                }
            }
        });
        //推荐商品
        recommendRecycler = findViewById(R.id.rv_recommend_goods);
    }

    private RecyclerView recommendRecycler;//推荐商品
    private List<GoodsInfoBean> recommendGoods = new ArrayList<>();

    /**
     * 加载推荐商品
     */
    private void loadRecommendGoods() {
        // The list from the callback is cut to its first four goods and shown as a two-column grid
        // with 9 dp spacing. For example, six returned goods show indices 0 to 3, and an empty
        // list gives an adapter with no items.
        MainFactory.getInstance().createGoodsPresenter(new GoodsPresenter.GoodsCallback() {
            @Override
            public void onSuccess(List<GoodsInfoBean> list) {
                //商品数量>4,只取前4个
                if (list.size() > 4) {
                    recommendGoods.clear();
                    recommendGoods.add(list.get(0));
                    recommendGoods.add(list.get(1));
                    recommendGoods.add(list.get(2));
                    recommendGoods.add(list.get(3));
                } else {
                    recommendGoods.clear();
                    recommendGoods.addAll(list);
                }
                LinearLayoutManager layoutManager = new LinearLayoutManager(ShoppingCartActivity.this);
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                recommendRecycler.setLayoutManager(layoutManager);
                recommendRecycler.setLayoutManager(new GridLayoutManager(ShoppingCartActivity.this, 2));
                // showEmptyCart can run on every resume, so a tag keyed by the view's own id marks
                // that the spacing decoration is already attached. Without it, each reload would
                // add another decoration and widen the gaps.
                if (recommendRecycler.getTag(recommendRecycler.getId()) == null ||
                        !recommendRecycler.getTag(recommendRecycler.getId()).equals("addedDecoration")) {
                    recommendRecycler.addItemDecoration(new GridSpacingDecoration(2, DensityUtils.dpToPx(ShoppingCartActivity.this, 9)
                            , false));
                    recommendRecycler.setTag(recommendRecycler.getId(), "addedDecoration");
                }
                // A fresh adapter is built over the shared recommendGoods list on each successful
                // load.
                GoodsAdapter goodsAdapter = new GoodsAdapter(recommendGoods);
                recommendRecycler.setAdapter(goodsAdapter);
            }

            @Override
            public void onError(String errmsg) {
                ToastUtils.showToastLong(errmsg);
            }
        }).loadRecommendGoods();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (UserUtils.isLogin()) {
            // The cart is reloaded on every resume. The edit text and bottom bar become visible at
            // once, and the empty page is hidden here only when rows from an earlier load exist.
            CartSkuPresenter server = (CartSkuPresenter) getPresenter();
            server.loadCartList();
            tvRightContent.setVisibility(View.VISIBLE);
            llBottomItem.setVisibility(View.VISIBLE);
            if (skuListDtos != null && skuListDtos.size() > 0) {
                tvRightContent.setVisibility(View.VISIBLE);
                llBottomItem.setVisibility(View.VISIBLE);
                obScrollView.setVisibility(View.GONE);
            }
        } else {
            // Logged-out users always get the empty page with the login prompt.
            showEmptyCart();
        }
    }

    @Override
    protected boolean isToolbarEnabled() {
        return false;
    }

    @Override
    protected void initData() {
        // Both views send their clicks to onClick below.
        tvRightContent.setOnClickListener(this);
        toPayMoney.setOnClickListener(this);
        shoppingCarRV.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts on skuListDtos, which is still null here. showSkuList later passes it
        // the real list through setNewData.
        sCListAdapter = new ShoppingCartListAdapter(skuListDtos);
        shoppingCarRV.setAdapter(sCListAdapter);
        sCListAdapter.setOnDeleteListener(this);
        sCListAdapter.setOnCheckListener(this);
        sCListAdapter.setOnAmountChangeListener(this);

        // isModifyType starts false, so this first toggle puts the page in checkout mode: the edit
        // label, the checkout button and visible totals.
        toggleEditMode();

        //全选和反全选
        cbChecked.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The presenter is told the new state first. The same flag is then copied onto
                // every local row so the list and summary update at once, and isSelectAll makes
                // onAmountChanged drop the next amount changes.
                CartSkuPresenter presenter = (CartSkuPresenter) getPresenter();
                // 更新全选并发起请求
                presenter.selectAll(cbChecked.isChecked());
                for (int i = 0; skuListDtos != null && i < skuListDtos.size(); i++) {
                    skuListDtos.get(i).setChecked(cbChecked.isChecked());
                    sCListAdapter.setNewData(skuListDtos);
                }
                isSelectAll = true;
                refreshSummary();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        // Applies UltimateBar's transparent styling without the navigation bar before the layout
        // id is returned.
        com.github.zackratos.ultimatebar.UltimateBar.newTransparentBuilder().applyNav(false).build(this).apply();
        return R.layout.activity_shopping_cart;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_right_content) {
            //进入编辑状态切换文案操作
            toggleEditMode();
        } else if (v.getId() == R.id.toPayMoney) {
            // In edit mode the bottom button deletes the checked rows. In checkout mode it
            // continues only when the checked total is above zero, so an empty or zero-priced
            // selection does nothing.
            if (!isModifyType) {
                collectCheckedSkus();
            } else {
                // 有选择商品时添加参数
                if (calculateTotal() > 0) {
                    List<ShoppingCartListSkuDtoList> data = new ArrayList<>();
                    for (int i = 0; i < skuListDtos.size(); i++) {
                        if (skuListDtos.get(i).isChecked()) {
                            data.add(skuListDtos.get(i));
                        }
                    }
                    // The checked rows go to the confirm-order route as one fastjson string under
                    // dataObj, with goodsDetailJump set to false.
                    com.alibaba.android.arouter.launcher.ARouter.getInstance()
                            .build("/moudle_main/confirm_order")
                            .withString("dataObj", com.alibaba.fastjson.JSON.toJSONString(data))
                            .withBoolean("goodsDetailJump", false)
                            .navigation();
                }
            }
        }
    }

    /**
     * 切换编辑状态
     */
    private void toggleEditMode() {
        // Entering edit mode shows the finish text, turns the bottom button into a red-style
        // delete button and hides both totals. Leaving it restores the edit text, the checkout
        // button and the totals. The adapter's edit mode follows in both branches.
        if (isModifyType) {
            setSubtitle(tvRightContent, getString(R.string.finish));
            isModifyType = false;
            toPayMoney.setText(getString(R.string.delete));
            toPayMoney.setBackground(getDrawable(R.drawable.shape_cff5220));
            tvAllPrice.setVisibility(View.INVISIBLE);
            reallyAllMoney.setVisibility(View.INVISIBLE);
            sCListAdapter.setEditMode(true);
        } else {
            setSubtitle(tvRightContent, getString(R.string.edit));
            isModifyType = true;
            toPayMoney.setText(getString(R.string.go_to_jie_suan));
            toPayMoney.setBackground(getDrawable(R.drawable.shape_cea9107));
            tvAllPrice.setVisibility(View.VISIBLE);
            reallyAllMoney.setVisibility(View.VISIBLE);
            sCListAdapter.setEditMode(false);
        }
    }

    @Override
    protected void onBackKeyPressed() {
        finish();
    }

    /**
     * 展示购物车商品集合，为空时显示空页面
     *
     * @param listDtos obj集合
     */
    @Override
    public void showSkuList(List<ShoppingCartListSkuDtoList> listDtos) {
        // A null list and an empty list are both treated as an empty cart. skuListDtos takes the
        // given list reference itself, so later removals act on that same list.
        if (listDtos != null && listDtos.size() > 0) {
            skuListDtos = listDtos;
            sCListAdapter.setNewData(skuListDtos);
            obScrollView.setVisibility(View.GONE);
            tvRightContent.setVisibility(View.VISIBLE);
            llBottomItem.setVisibility(View.VISIBLE);
            refreshSummary();
        } else {
            showEmptyCart();
        }
    }

    /**
     * 显示空的购物车提示
     */
    private void showEmptyCart() {
        //显示推荐商品
        loadRecommendGoods();

        obScrollView.setVisibility(View.VISIBLE);
        tvRightContent.setVisibility(View.GONE);
        llBottomItem.setVisibility(View.GONE);
        if (UserUtils.isLogin()) {
            tvShowContent.setText(getString(R.string.your_shop_car_is_empty_go_buy));
            btnYellow.setText(getString(R.string.now_select_goods));
        } else {
            tvShowContent.setText(getString(R.string.you_have_not_login));
            btnYellow.setText(getString(R.string.now_login));
        }
    }

    /**
     * 加减数量后更新价格
     */
    @Override
    public void onAmountChanged(String sku, String amount) {
        // With no select-all pending, the new amount is sent to the cart and the summary is
        // refreshed. Otherwise the change is dropped, and a Handler on the calling thread clears
        // isSelectAll 1200 ms later. Each dropped change schedules its own reset.
        if (!isSelectAll) {
            ((CartSkuPresenter) getPresenter()).addToCart(sku, amount);
            refreshSummary();
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    isSelectAll = false;
                }
            }, 1200);
        }
    }

    /**
     * 删除成功后移除对应条目并刷新页面
     */
    @Override
    public void onSkuUpdated() {
        //刷新因为删除从而变化的下标list
        while (checkedPostions.size() > 0) {
            //每取一个说明取了第0个，并移除第0个
            int delIndex = checkedPostions.get(0);
            skuListDtos.remove(delIndex);
            checkedPostions.remove(0);
            for (int i = 0; i < checkedPostions.size(); i++) {
                int value = checkedPostions.get(i);
                if (value >= delIndex) checkedPostions.set(i, --value);
            }
        }
        // The adapter is notified once after all removals. An emptied cart then switches to the
        // empty page.
        sCListAdapter.notifyDataSetChanged();
        //刷新总额
        refreshSummary();
        // 清空购物车时显示空状态
        if (skuListDtos.size() <= 0) {
            showEmptyCart();
        }
    }

    /**
     * 删除index的item，并刷新集合
     *
     * @param index
     */
    @Override
    public void onDelete(int index, String skuId) {
        // A single delete reuses the batch path. It sends a one-entry list in "skuId:distribution"
        // form plus the row's position, so onSkuUpdated later removes exactly that row.
        listPayParams = new ArrayList<>();
        checkedPostions = new ArrayList<>();
        listPayParams.add(skuId + ":" + skuListDtos.get(index).getDistribution());
        checkedPostions.add(index);
        ((CartSkuPresenter) getPresenter()).deleteItems(listPayParams);
    }

    private List<Integer> checkedPostions;

    /**
     * 收集选中的商品并请求删除
     *
     */
    private void collectCheckedSkus() {
        // This builds a "skuId:distribution" key for every checked row and records the positions
        // in ascending order. If no row is checked, deleteItems still receives an empty list.
        if (skuListDtos != null && skuListDtos.size() > 0) {
            listPayParams = new ArrayList<>();
            checkedPostions = new ArrayList<>();
            for (int i = 0; i < skuListDtos.size(); i++) {
                if (skuListDtos.get(i).isChecked()) {
                    listPayParams.add(skuListDtos.get(i).getSkuId() + ":" + skuListDtos.get(i).getDistribution());
                    checkedPostions.add(i);
                }
            }
            ((CartSkuPresenter) getPresenter()).deleteItems(listPayParams);

        }
    }

    /**
     * 点击单个选项框，更新价格
     */
    @Override
    public void onChecked(boolean bool, String tag) {
        // After the presenter is told, refreshSummary recounts from each row's own checked flag.
        CartSkuPresenter presenter = (CartSkuPresenter) getPresenter();
        presenter.updateChecked(bool, tag);
        // 添加item选中更新价格
        refreshSummary();
    }

    /**
     * 刷新总金额和个数
     */
    private void refreshSummary() {
        // With no rows, the labels keep their old text. The select-all box is ticked only when
        // every row is checked. The label shows the checked count, and the total is prefixed with
        // ¥.
        if (skuListDtos != null && skuListDtos.size() > 0) {
            int checkedNum = 0;
            for (int i = 0; i < skuListDtos.size(); i++) {
                if (skuListDtos.get(i).isChecked()) {
                    checkedNum++;
                }
            }
            if (checkedNum >= 0) {
                if (checkedNum == skuListDtos.size()) {
                    cbChecked.setChecked(true);
                } else {
                    cbChecked.setChecked(false);
                }
            }
            // 全选
            tvAllSelect.setText("全选（" + checkedNum + "）");
            // 总计
            reallyAllMoney.setText("¥" + calculateTotal());
        }
    }

    /**
     * 计算总金额
     *
     * @return
     */
    private double calculateTotal() {
        // Each checked row's price times its quantity is computed in BigDecimal and added as a
        // double. The running total is rounded half-up to two places after each row. For example,
        // 2.50 × 2 and then 1.25 × 1 gives 5.0 and then 6.25. With no rows or none checked, the
        // result is 0.0.
        double total = 0.00;
        if (skuListDtos != null && skuListDtos.size() > 0) {
            for (int i = 0; i < skuListDtos.size(); i++) {
                if (skuListDtos.get(i).isChecked()) {
                    total += (new BigDecimal(skuListDtos.get(i).getPrice())
                            .multiply(new BigDecimal(skuListDtos.get(i).getNum())))
                            .doubleValue();
                    total = (new BigDecimal(total)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                }
            }
        }
        return total;
    }
}

/*
 * Shows a two-column grid of goods that match one shared filter, and lets the user change the
 * filter by keyword, brand, sales order, price order and a favorite/comment sort, or add an item
 * to the cart. Every control writes into the single filterParam object and then asks the presenter
 * to reload the list. Every path passes true except load-more, which passes false. The presenter
 * replies through onGoodsListLoaded, which replaces the list on page 1 and appends to it
 * otherwise, and also through onBrandsLoaded and onAddToCartResult. The brand and sort tabs are
 * checkboxes: checking one opens its popup and dims the window, and dismissing the popup restores
 * the window and unchecks the box.
 */
package com.alverel.app.mall.ui.mall;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alverel.app.framework.apiresult.AliObjectResult;
import com.alverel.app.framework.base.activity.AbsMvpActivity;
import com.alverel.app.framework.utils.ToastUtils;
import com.alverel.app.mall.R;
import com.alverel.app.main.decoration.GridSpacingDecoration;
import com.alverel.app.mall.navigation.ActivityNavigator;
import com.alverel.app.mall.ui.mall.adapter.GoodsListAdapter;
import com.alverel.app.mall.ui.mall.model.GoodsInfo;
import com.alverel.app.mall.ui.mall.model.GoodsListFilterInfo;
import com.alverel.app.mall.ui.mall.model.GoodsListFilterParam;
import com.alverel.app.mall.ui.product.ProductDetailActivity;
import com.alverel.app.mall.ui.product.bean.BrandBean;
import com.alverel.app.mall.ui.shoppingcart.bean.ShopCartAddParam;
import com.alverel.app.mall.ui.shoppingcart.bean.ShopCartAddResultInfo;
import com.alverel.app.mall.widget.BrandPopupWindow;
import com.alverel.app.mall.widget.SortPopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered under this router path, which MallCategoryActivity builds to open this screen with a
 * category id extra.
 */
@Route(path = "/module_mall/mall_goods_filter_list")
public class GoodsFilterListActivity extends AbsMvpActivity<GoodsFilterPresenter> implements GoodsFilterView, TextWatcher {

    TextView titleView;

    Toolbar toolbar;

    SmartRefreshLayout refreshLayout;

    private RecyclerView goodsRecyclerView;

    private GoodsListAdapter goodsAdapter;

    private Context context;

    private SortPopupWindow sortPopup;

    private BrandPopupWindow brandPopup;

    private LinearLayout placeLayout;
    private CheckBox placeCheckBox;

    private LinearLayout typeLayout;
    private CheckBox typeCheckBox;

    private LinearLayout timeLayout;
    private CheckBox timeCheckBox;

    private LinearLayout otherLayout;
    private CheckBox otherCheckBox;

    private EditText searchEdit;

    /**
     * Source list for the brand popup; onBrandsLoaded refills it with a leading 全部 entry.
     */
    List<BrandBean> brands = new ArrayList<>();

    /**
     * The one request object every control edits, and each reload sends its whole current state,
     * so a picked brand or keyword stays in effect when the sort changes.
     */
    GoodsListFilterParam filterParam = new GoodsListFilterParam();

    private List<GoodsInfo> goodsList = new ArrayList<>();

    /**
     * Labels for the sort popup; their order must match the position checks in showSortPopup (0
     * none, 1 FAVORITE, 2 COMMENT).
     */
    private List<String> sortOptions = new ArrayList<>();

    private String goodTagId;

    private String categoryId;

    /**
     * Initial order rule sent by initData; the sales and price boxes later overwrite it with DESC
     * or ASC.
     */
    private String orderRule = "ALL";

    /**
     * -1 until a sort option is picked; handed to each new SortPopupWindow as the current choice.
     */
    private int selectedSortIndex = -1;

    private String searchKeyword;

    /**
     * Null until a brand is picked in the brand popup; kept so later popups and reloads reuse it.
     */
    private BrandBean selectedBrand;


    private boolean firstLoad = true;

    @Override
    protected int getLayoutId() {
        // Applies a transparent status bar, with the navigation bar left alone, as a side step of
        // supplying the layout id.
        com.github.zackratos.ultimatebar.UltimateBar.newTransparentBuilder()
                .applyNav(false)
                .build(this)
                .apply();
        return R.layout.activity_goods_filter_list;
    }

    @Override
    protected void initView() {
        // Each extra is optional; a missing one comes back null and is passed into filterParam as
        // null.
        goodTagId = getIntent().getStringExtra("INTENT_EXTRA_KEY_GOOD_TAG_ID");
        categoryId = getIntent().getStringExtra("INTENT_EXTRA_KEY_CATEGORY_ID");
        searchKeyword = getIntent().getStringExtra("INTENT_EXTRA_KEY_GOOD_SEARCH_KEYWORD");
        titleView = findViewById(R.id.tv_toolbar_title);
        toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar, titleView, true, true, 1);
        setTitle(R.string.goods_filter_list);
        searchEdit = findViewById(R.id.et_good_search);
        goodsRecyclerView = findViewById(R.id.rv_goods_filter_list);
        refreshLayout = findViewById(R.id.srl_goods_filter_refresh);
        placeLayout = findViewById(R.id.ll_place_tab);
        placeCheckBox = findViewById(R.id.cb_place);
        typeLayout = findViewById(R.id.ll_type);
        typeCheckBox = findViewById(R.id.cb_type);
        timeLayout = findViewById(R.id.ll_time);
        timeCheckBox = findViewById(R.id.cb_time);
        otherLayout = findViewById(R.id.ll_other);
        otherCheckBox = findViewById(R.id.cb_other);
        // The keyword is filled in before the watcher is attached, so setting it from the intent
        // does not fire afterTextChanged's reload.
        searchEdit.setText(searchKeyword);
        searchEdit.addTextChangedListener(this);
        if (firstLoad){
            firstLoad = false;
        }
    }

    @Override
    protected void initData() {
        getPresenter().loadBrands();
        // Skipped while no brand has been picked, so no brand id is sent then.
        if (selectedBrand != null) {
            filterParam.setBrandId("" + selectedBrand.getId());
        }
        filterParam.setCategoryId(categoryId);
        filterParam.setGoodsOrderRule(orderRule);
        filterParam.setKeywords(searchKeyword);
        filterParam.setTagId(goodTagId);
        getPresenter().loadGoodsList(true, filterParam);
        initSortOptions();

        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            //搜索按钮事件处理
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Reloads on the keyboard's search or unspecified action, but only when a key
                // event comes with it; returning false leaves the default editor handling in
                // place.
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (event != null) {
                        // Trimmed, so " tea " is sent as "tea".
                        String keywords = v.getText().toString().trim();
                        filterParam.setKeywords(keywords);
                        getPresenter().loadGoodsList(true, filterParam);
                        hideKeyboard();
                    }
                }
                return false;
            }

        });
    }

    protected boolean showBackButton() {
        return false;
    }

    @Override
    protected void initListener() {
        // goodsList is the list handed to the adapter, so the clear and addAll calls in
        // onGoodsListLoaded show up after its notify calls.
        goodsAdapter = new GoodsListAdapter(goodsList);
        // Two-column grid; the spacing decoration is given the same column count.
        goodsRecyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        goodsRecyclerView.addItemDecoration(new GridSpacingDecoration(2, 12, false));
        goodsRecyclerView.setAdapter(goodsAdapter);
        // setupRefresh also requests the first page, in addition to the request made in initData.
        setupRefresh();
        setupLoadMore();
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen with the tapped item's id and store id.
                Intent intent = new Intent(context, ProductDetailActivity.class);
                intent.putExtra("id", goodsList.get(position).getId());
                intent.putExtra("store_id", goodsList.get(position).getStoreId());
                ActivityNavigator.start(context, intent, false);
            }
        });
        goodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the buy button acts; the goods id is used as the sku id, and the outcome
                // arrives in onAddToCartResult.
                if (view.getId() == R.id.btn_goods_buy) {
                    ShopCartAddParam param = new ShopCartAddParam();
                    param.setSkuId(goodsList.get(position).getId());
                    param.setStoreId(goodsList.get(position).getStoreId());
                    getPresenter().addToShopCart(param);
                }
            }
        });
        // Tapping anywhere on the tab flips its checkbox, and the checkbox listener below does the
        // work, so tapping the tab and tapping the box behave the same.
        placeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (placeCheckBox.isChecked()) {
                    placeCheckBox.setChecked(false);
                } else {
                    placeCheckBox.setChecked(true);
                }
            }
        });

        typeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (typeCheckBox.isChecked()) {
                    typeCheckBox.setChecked(false);
                } else {
                    typeCheckBox.setChecked(true);
                }
            }
        });

        timeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (timeCheckBox.isChecked()) {
                    timeCheckBox.setChecked(false);
                } else {
                    timeCheckBox.setChecked(true);
                }
            }
        });

        otherLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (otherCheckBox.isChecked()) {
                    otherCheckBox.setChecked(false);
                } else {
                    otherCheckBox.setChecked(true);
                }
            }
        });

        placeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking opens the brand popup and unchecking closes it if it is open. The
                // popup's dismiss handler unchecks the box, which comes back here with false and
                // finds the popup no longer showing.
                if (isChecked) {
                    showBrandPopup();
                } else {
                    if (brandPopup != null && brandPopup.isShowing()) {
                        brandPopup.dismiss();
                        brandPopup = null;
                    }
                }

            }
        });

        typeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Sales order: checked sends DESC and unchecked sends ASC, and each toggle
                // reloads. The order type overwrites any type set by the sort popup or the price
                // box.
                filterParam.setGoodsOrderType("SALES");
                if (isChecked) {
                    filterParam.setGoodsOrderRule("DESC");
                } else {
                    filterParam.setGoodsOrderRule("ASC");
                }
                getPresenter().loadGoodsList(true, filterParam);
            }
        });

        timeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Same as the sales box but orders by PRICE; whichever box was toggled last
                // decides the order type.
                filterParam.setGoodsOrderType("PRICE");
                if (isChecked) {
                    filterParam.setGoodsOrderRule("DESC");
                } else {
                    filterParam.setGoodsOrderRule("ASC");
                }
                getPresenter().loadGoodsList(true, filterParam);
            }
        });

        otherCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Same open/close pairing as the brand box, applied to the sort popup under this
                // tab.
                if (isChecked) {
                    showSortPopup();
                } else {
                    if (sortPopup != null && sortPopup.isShowing()) {
                        sortPopup.dismiss();
                        sortPopup = null;
                    }
                }

            }
        });
    }


    protected void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView does not create the decor view, so nothing happens if the window has none
        // yet or the input service is unavailable.
        if (getWindow().peekDecorView() != null && imm != null) {
            imm.hideSoftInputFromWindow(getWindow().peekDecorView().getWindowToken(), 0);
        }
    }



    private void showSortPopup() {
        // Does nothing while a popup already exists, so checking the box again does not stack
        // popups.
        if (sortPopup == null) {
            sortPopup = new SortPopupWindow(this, sortOptions, selectedSortIndex);
            sortPopup.setOnItemSelectedListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Positions follow initSortOptions: 0 clears the order type, and 1 and 2 pick
                    // FAVORITE and COMMENT. The order rule is left as the last sales or price
                    // toggle set it.
                    if (position == 0) {
                        filterParam.setGoodsOrderType(null);
                    } else if (position == 1) {
                        filterParam.setGoodsOrderType("FAVORITE");
                    } else if (position == 2) {
                        filterParam.setGoodsOrderType("COMMENT");
                    }
                    selectedSortIndex = position;
                    getPresenter().loadGoodsList(true, filterParam);
                    // dismiss runs the handler below, which restores the window alpha and unchecks
                    // the box.
                    sortPopup.dismiss();
                    sortPopup = null;
                }
            });
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            // Dims the whole window to 0.6 alpha while the popup hangs under the tab.
            lp.alpha = 0.6f;
            getWindow().setAttributes(lp);
            sortPopup.showAsDropDown(otherLayout);
            sortPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    lp.alpha = 1f;
                    getWindow().setAttributes(lp);
                    // Unchecking comes back into the checkbox listener, which finds this popup not
                    // showing and does nothing more.
                    otherCheckBox.setChecked(false);
                    sortPopup = null;
                }
            });
        }
    }

    private void showBrandPopup() {
        if (brandPopup == null) {
            // A new popup is made each time, seeded with the current brands and selection.
            brandPopup = new BrandPopupWindow(this, brands, selectedBrand);
            brandPopup.setOnBrandSelectedListener(new BrandPopupWindow.OnBrandSelectedListener() {
                @Override
                public void onBrandSelected(BrandBean brandBean) {
                    // Stored so the next popup opens on this brand and later reloads keep it.
                    selectedBrand = brandBean;
                    filterParam.setBrandId("" + selectedBrand.getId());
                    getPresenter().loadGoodsList(true, filterParam);
                    brandPopup.dismiss();
                    brandPopup = null;
                }
            });
            // Uses the same dimming and restore-on-dismiss scheme as the sort popup, anchored
            // under the brand tab.
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.alpha = 0.6f;
            getWindow().setAttributes(lp);
            brandPopup.showAsDropDown(placeLayout);
            brandPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    lp.alpha = 1f;
                    getWindow().setAttributes(lp);
                    placeCheckBox.setChecked(false);
                    brandPopup = null;
                }
            });
        }
    }

    private void setupLoadMore() {
        // The only caller that passes false; it is triggered as the user nears the end of
        // goodsRecyclerView.
        goodsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getPresenter().loadGoodsList(false, filterParam);
                goodsAdapter.loadMoreComplete();
            }
        }, goodsRecyclerView);
    }

    private void setupRefresh() {
        getPresenter().loadGoodsList(true, filterParam);
        // Pull-to-refresh restarts the list with the current filter; onGoodsListLoaded stops the
        // spinner with finishRefresh.
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                getPresenter().loadGoodsList(true, filterParam);
            }
        });
    }

    @NonNull
    @Override
    protected GoodsFilterPresenter createPresenter(Context context) {
        // Keeps the context given here; the grid layout manager, detail intents and navigator all
        // use it.
        this.context = context;
        return new GoodsFilterPresenter(context);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onAddToCartResult(AliObjectResult<ShopCartAddResultInfo> result) {
        // "00000" counts as success and shows a fixed toast; any other code shows the server's
        // message.
        if (result.getRspCd().equals("00000")) {
            ToastUtils.show("加入购物车成功");
        } else {
            ToastUtils.show(result.getRspInf());
        }
    }

    @Override
    public void onBrandsLoaded(List<BrandBean> brandBeans) {
        // Clearing first keeps repeated loads from piling up entries; the 全部 entry with a null id
        // always comes first, followed by the loaded brands in their given order.
        brands.clear();
        BrandBean all = new BrandBean();
        all.setName("全部");
        all.setId(null);
        brands.add(all);
        brands.addAll(brandBeans);
    }

    public void showPopup(View view, List<String> title, AdapterView.OnItemClickListener listener, WindowResetDismissListener dismissListener) {
        // Passing 0f asks showPopupWithAlpha for its default dimming.
        showPopupWithAlpha(view, title, listener, dismissListener, 0f);
    }

    public void showPopupWithAlpha(View view, List<String> title, AdapterView.OnItemClickListener listener, WindowResetDismissListener dismissListener, float alpha) {
        // Closes any open sort popup first, so sortPopup tracks at most one.
        if (sortPopup != null && sortPopup.isShowing()) {
            sortPopup.dismiss();
            sortPopup = null;
        }
        sortPopup = new SortPopupWindow(this, title, selectedSortIndex);
        sortPopup.setOnDismissListener(dismissListener);
        sortPopup.setOnItemSelectedListener(listener);
        // 0 means the default: showPopup passes 0f, which becomes 0.6, while a value such as 0.8
        // is used as given.
        alpha = (0.0f == alpha) ? 0.6f : alpha;
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
        sortPopup.showAsDropDown(view);
    }

    public void showCheckBoxPopup(boolean isChecked, View view, List<String> items, AdapterView.OnItemClickListener listener,
                                  CheckBox... checkBoxes) {
        // checkBoxes[0] is the box that owns the popup, and the rest are unchecked so only one tab
        // stays active. With no boxes, nothing opens. On close, super.onDismiss restores the alpha
        // and the owner box is unchecked.
        if (isChecked) {
            if (checkBoxes.length > 0) {
                for (int i = 1; i < checkBoxes.length; i++) {
                    checkBoxes[i].setChecked(false);
                }

                showPopup(view, items, listener, new WindowResetDismissListener() {
                    @Override
                    public void onDismiss() {
                        super.onDismiss();
                        checkBoxes[0].setChecked(false);
                    }
                });
            }
        } else {
            dismissSortPopup();
        }
    }

    /**
     * Inner class so it can reach the activity's window; subclasses call super.onDismiss to keep
     * the alpha restore.
     */
    public class WindowResetDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            // 恢复不透明度;
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.alpha = 1f;
            getWindow().setAttributes(lp);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // 实时搜索
        String keywords = s.toString();
        // Reloads on every edit, so typing "tea" sends three requests; the text is sent untrimmed.
        filterParam.setKeywords(keywords);
        getPresenter().loadGoodsList(true, filterParam);
    }

    /**
     * Used by showCheckBoxPopup when its box is unchecked; only a popup that is showing gets
     * closed.
     */
    public void dismissSortPopup() {
        if (sortPopup != null && sortPopup.isShowing()) {
            sortPopup.dismiss();
            sortPopup = null;
        }
    }

    private void initSortOptions() {
        // Each call appends three labels, in the order the position checks in showSortPopup
        // expect.
        sortOptions.add(getString(R.string.condition_normal));
        sortOptions.add(getString(R.string.condition_favorite_first));
        sortOptions.add(getString(R.string.condition_comment));
    }

    @Override
    public void onGoodsListLoaded(GoodsListFilterInfo info, int pageNo) {
        // Measured before any change, so an appended page's insert range starts after the rows
        // already shown.
        int oldSize = goodsAdapter.getItemCount();
        // A null result only stops the refresh spinner.
        if (info != null) {
            if (pageNo == 1) {
                goodsList.clear();
                goodsList.addAll(info.getList());
                // The empty view is set only when page 1 comes back with no goods.
                if (goodsAdapter.getData().size() == 0) {
                    View emptyView = getLayoutInflater().inflate(R.layout.empty_view_good_list, null);
                    goodsAdapter.setEmptyView(emptyView);
                }
                goodsAdapter.notifyDataSetChanged();
                // A first page (refresh, sort, filter or keyword) may page on again after an end.
                goodsAdapter.loadMoreComplete();
            } else {
                // Later pages append; with oldSize 20 and 10 new goods, 10 rows are inserted
                // starting at 20.
                goodsList.addAll(info.getList());
                goodsAdapter.notifyItemRangeInserted(oldSize, info.getList().size());
            }

            // Stops further load-more once every goods item is held: with a total of 25, pages of
            // 20 and 5 reach 25 and end it.
            if (goodsList.size() >= info.getTotal()) {
                goodsAdapter.loadMoreEnd();
            }

        }

        // Runs on every reply, including a null one, so a pull-to-refresh spinner always stops.
        refreshLayout.finishRefresh();
    }
}

/*
 * Shows the shopping cart as one list of shop header rows, each followed by its goods rows, with a
 * footer row for totals and the pay button. Loading starts with the presenter's cart count:
 * showCountInfo asks for the list, and showCartList flattens the shops into rows and rebuilds the
 * summary. Checking rows, changing amounts and toggling edit mode all go back through
 * refreshSummary. That method recomputes the checked totals from the adapter data, then updates
 * the footer, the delete button and the select-all box. Presenter results come back through the
 * CartView callbacks, and most of them reload the count, which restarts the same chain.
 */
package com.alverel.app.mall.ui.shoppingcart;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alverel.app.framework.base.activity.AbsMvpActivity;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.utils.LogUtils;
import com.alverel.app.framework.widget.EmptyView;
import com.alverel.app.mall.R;
import com.alverel.app.mall.ui.order.bean.TRTJKApiMallOrderFromShoppingCartRetBean;
import com.alverel.app.mall.ui.shoppingcart.adapter.CartAdapter;
import com.alverel.app.mall.ui.shoppingcart.base.BaseCartAdapter;
import com.alverel.app.mall.ui.shoppingcart.base.RecyclerViewWithContextMenu;
import com.alverel.app.mall.ui.shoppingcart.base.listener.CartItemCheckListener;
import com.alverel.app.mall.ui.shoppingcart.base.bean.BaseCartItemBean;
import com.alverel.app.mall.ui.shoppingcart.base.bean.CartItem;
import com.alverel.app.mall.ui.shoppingcart.bean.GoodsBean;
import com.alverel.app.mall.ui.shoppingcart.bean.ShopBean;
import com.alverel.app.mall.ui.shoppingcart.bean.ShopCartBean;
import com.alverel.app.mall.ui.shoppingcart.bean.ShopCartChangeAmountParam;
import com.alverel.app.mall.ui.shoppingcart.bean.ShopCartCountInfo;
import com.alverel.app.mall.ui.shoppingcart.bean.ShoppingCartCreateOrderParam;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/module_mall/shoppingcart")
public class ShopCartActivity extends AbsMvpActivity implements View.OnClickListener, CartView {

    TextView titleView;
    Toolbar toolbar;

    SmartRefreshLayout refreshLayout;

    private RecyclerViewWithContextMenu recyclerView;

    private TextView editView;

    private CheckBox checkAll;
    private TextView totalPriceView;
    private Button deleteButton;
    private TextView countView;
    private ImageView headerImage;

    private EmptyView emptyView;
    private boolean editMode;
    private LinearLayout editBottomBar;


    CartAdapter adapter;

    /**
     * Collects the row ids of every checked goods row, skipping shop headers, and asks the
     * presenter to create an order from them; an empty selection still sends an empty id list.
     */
    CartAdapter.CheckoutListener checkoutListener = new CartAdapter.CheckoutListener() {
        @Override
        public void onCheckout() {
            List<CartItem> items = adapter.getData();
            int size =  items.size();
            ArrayList<String> checked = new ArrayList<>();
            for (CartItem cartItem : items) {
                if (!(cartItem instanceof GoodsBean)) {
                    continue;
                }
                if (cartItem.isChecked()) {
                    checked.add(String.valueOf(((GoodsBean) cartItem).getId()));
                }
            }
            ShoppingCartCreateOrderParam orderParam = new ShoppingCartCreateOrderParam();
            orderParam.setShoppingCartIdList(checked);
            ((CartPresenter) getPresenter()).createOrder(orderParam);
        }
    };

    /**
     * Written whenever a goods row is checked, but not read anywhere in this class.
     */
    private int selectedGoodsId = 0;

    private int selectionCount = 0;

    /**
     * The checked totals below are rebuilt from scratch by recalculateTotals and read by the
     * footer, the delete button and updateCheckAll.
     */
    private int checkedGoodsCount = 0;
    /**
     * Sum of salesPrice times goodsNum over checked goods rows.
     */
    private double checkedOriginalTotal = 0;
    /**
     * Sum of discountPrice times goodsNum over checked goods rows.
     */
    private double checkedDiscountTotal = 0;

    private int shopCount = 0;
    /**
     * Goods quantities plus one per shop header, so it can be compared with checkedGoodsCount +
     * shopCount in updateCheckAll.
     */
    private int totalGoodsCount = 0;

    private LinearLayoutManager layoutManager;

    /**
     * The list handed to the adapter at construction; showCartList clears and refills it in place,
     * then notifies the adapter.
     */
    private List<BaseCartItemBean> cartItems = new ArrayList<>();
    private boolean firstLoad = true;

    @Override
    @NonNull
    protected BasePresenter createPresenter(Context context) {
        // Delegates to newPresenter so the presenter is always a CartPresenter, which every
        // getPresenter() cast in this class relies on.
        return newPresenter(context);
    }

    @NonNull
    protected CartPresenter newPresenter(Context context) {
        return new CartPresenter(context);
    }

    @Override
    protected int getLayoutId() {
        // Applies a transparent bar style to this activity, with applyNav(false), before the
        // layout id is returned.
        com.github.zackratos.ultimatebar.UltimateBar.newTransparentBuilder()
                .applyNav(false)
                .build(this)
                .apply();
        return R.layout.activity_shop_cart_modify;
    }

    @Override
    protected void initView() {

        titleView = findViewById(R.id.tv_toolbar_title);
        toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar , titleView , true , true, 1);
        setTitle(R.string.shop_cart);

        recyclerView = findViewById(R.id.recycler);

        editView = findViewById(R.id.tv_edit);
        countView = findViewById(R.id.tv_shopcart_count);
        checkAll = findViewById(R.id.checkbox_all);

        totalPriceView = findViewById(R.id.tv_total_price);

        deleteButton = findViewById(R.id.btn_bottom_bar_delete);
        editBottomBar = findViewById(R.id.shopcart_edit_bottom_bar);
        // Hidden at start to match editMode being false; onClick toggles it.
        editBottomBar.setVisibility(View.GONE);

        emptyView = findViewById(R.id.empty_shop_car);
        refreshLayout = findViewById(R.id.srl_layout);
        // Clears firstLoad on the first initView call; nothing else in this class reads the flag.
        if (firstLoad) {
            firstLoad = false;
        }
    }


    @Override
    protected void initData() {
        // Pull-to-refresh restarts the same load chain as the first load. showCartList and
        // showEmpty end the refresh animation.
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                ((CartPresenter) getPresenter()).loadCartCount();
            }
        });
        ((CartPresenter) getPresenter()).loadCartCount();
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected void initListener() {
        editView.setOnClickListener(this);
        checkAll.setOnClickListener(this);
        deleteButton.setOnClickListener(this);

        // Kept in a field because updateFooter and the edit toggle look up the footer view through
        // it.
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener(){
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // refresh the footer once the end of the list scrolls into view
                if (dy > 0) {
                    int visibleItemCount = layoutManager.getChildCount();
                    int totalitemCount = layoutManager.getItemCount();
                    // Example: 5 children on screen starting at position 15 of 20 items gives 20
                    // >= 20, so the footer is refreshed. This is needed because updateFooter does
                    // nothing while the footer view is not laid out.
                    if (visibleItemCount + layoutManager.findFirstVisibleItemPosition() >=  totalitemCount) {
                        updateFooter();
                    }
                }
            }
        });

        adapter = new CartAdapter(this, cartItems);

        adapter.setOnCheckChangeListener(new CartItemCheckListener(recyclerView , adapter){
            @Override
            public void onItemChecked(CartItem cartItem) {
                // Null or non-goods items, such as shop headers, still trigger a summary refresh
                // but leave selectedGoodsId unchanged.
                if (cartItem == null || !(cartItem instanceof GoodsBean)) {
                    refreshSummary(cartItem);
                    return;
                }
                selectedGoodsId =  ((GoodsBean) cartItem).getId();
                refreshSummary(cartItem);
            }
        });
        recyclerView.setAdapter(adapter);

        adapter.setOnAmountChangeListener(new BaseCartAdapter.AmountChangeListener() {
            @Override
            public void onAmountChange(CartItem cartItem, Boolean isAdd) {

                // Sends the step-adjusted count, for example 3 becoming 4 on add or 2 on remove,
                // without changing the bean. onAmountChanged applies the same step locally.
                // cartItem must be a GoodsBean or the cast fails.
                ShopCartChangeAmountParam param = new ShopCartChangeAmountParam();
                int shopCountId = ((GoodsBean) cartItem).getId();
                int shopCountCount;
                if (isAdd) {
                    shopCountCount = ((GoodsBean) cartItem).getGoodsNum() + 1;
                } else {
                    shopCountCount = ((GoodsBean) cartItem).getGoodsNum() - 1;
                }
                param.setId(shopCountId);
                param.setGoodsNum(shopCountCount);
                ((CartPresenter) getPresenter()).changeAmount(param, (GoodsBean) cartItem, isAdd);
            }
        });
        adapter.setCheckoutListener(checkoutListener);

        registerForContextMenu(recyclerView);
    }

    private void addFooter() {
        // The footer count guard lets showCartList call this on every reload without stacking
        // extra footers.
        if (adapter != null && adapter.getFooterLayoutCount() == 0) {
            View footerView = LayoutInflater.from(this).inflate(R.layout.activity_main_item_footer, recyclerView, false);
            adapter.addFooterView(footerView);
        }
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        getMenuInflater().inflate(R.menu.main_contextmenu, menu);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // The position is checked against the data size and the row type before the cast, so only
        // goods rows act on the menu. The found-similar item only shows a toast with the goods
        // name.
        RecyclerViewWithContextMenu.ChildContextMenuInfo info = (RecyclerViewWithContextMenu.ChildContextMenuInfo) item.getMenuInfo();
        if (info != null && info.getPosition() != RecyclerView.NO_POSITION
                && info.getPosition() < adapter.getData().size()
                && adapter.getData().get(info.getPosition()) instanceof GoodsBean) {
            GoodsBean goodsBean = (GoodsBean) adapter.getData().get(info.getPosition());
            if (item.getItemId() == R.id.action_remove) {
                ((CartPresenter) getPresenter()).moveToFavorites(goodsBean.getGoodsId(), goodsBean.getStoreId());
            } else if (item.getItemId() == R.id.action_findmore) {
                Toast.makeText(this, "查找与" + ((GoodsBean) adapter.getData().get(info.getPosition())).getGoodsName() + "相似的产品", Toast.LENGTH_SHORT).show();
            } else if (item.getItemId() == R.id.action_delete) {
                ((CartPresenter) getPresenter()).deleteGoods(goodsBean.getId());
            }
        }
        // Falls through to the superclass result for every case, including handled ones.
        return super.onContextItemSelected(item);
    }

    /**
     * Resets and recomputes all totals from the adapter data, so the result never depends on
     * earlier values. Example: a shop header, a checked goods row with num 2 and salesPrice 500,
     * and an unchecked row with num 1 give totalGoodsCount 4, checkedGoodsCount 2, shopCount 1 and
     * checkedOriginalTotal 1000.
     */
    private void  recalculateTotals() {
        checkedGoodsCount = 0;
        checkedOriginalTotal = 0;
        checkedDiscountTotal = 0;

        shopCount = 0;
        totalGoodsCount = 0;

        if (adapter.getData() != null) {
            for (CartItem cartItem : adapter.getData()) {
                // item type 2 is a goods row, 1 is a shop header
                if (cartItem.getItemType() == 2) {
                    totalGoodsCount += ((GoodsBean)cartItem).getGoodsNum();
                    if (cartItem.isChecked()) {
                        checkedGoodsCount += ((GoodsBean) cartItem).getGoodsNum();
                        checkedOriginalTotal += ((GoodsBean) cartItem).getSalesPrice() * ((GoodsBean) cartItem).getGoodsNum();
                        checkedDiscountTotal = (checkedDiscountTotal + ((GoodsBean) cartItem).getDiscountPrice() * ((GoodsBean) cartItem).getGoodsNum());
                    }
                } else if (cartItem.getItemType() == 1) {
                    shopCount++;
                    totalGoodsCount++;
                }
            }
        }
    }

    private void updateCheckAll() {
        // With the example above, 4 == 2 + 1 fails and the box is unchecked; checking the last row
        // gives 4 == 3 + 1 and it becomes checked. An empty cart, with totalGoodsCount 0, stays
        // unchecked.
        if (totalGoodsCount == (checkedGoodsCount + shopCount) && totalGoodsCount > 0) {
            checkAll.setChecked(true);
        } else {
            checkAll.setChecked(false);
        }
    }

    /**
     * recalculateTotals must run first because updateFooter, the delete button and updateCheckAll
     * all read the fields it rebuilds. The item argument is not used.
     */
    private void refreshSummary(CartItem item) {
        recalculateTotals();
        updateFooter();

        // The button label shows the checked quantity (goods units, not rows), and the drawable
        // switches to the disabled style at zero.
        deleteButton.setText(getString(R.string.mall_shopcart_edit_bottom_bar_delete, checkedGoodsCount));
        if (checkedGoodsCount > 0) {
            deleteButton.setBackground(getDrawable(R.drawable.shoppingcart_btn_bg_shape));
        } else {
            deleteButton.setBackground(getDrawable(R.drawable.shoppingcart_btn_bg_shape_disable));
        }
        updateCheckAll();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_edit) {
            editMode = !editMode;
            editView.setText(editMode ? getString(R.string.edit_done) : getString(R.string.edit));
            editBottomBar.setVisibility(editMode ? View.VISIBLE : View.GONE);

            // The footer is the last adapter position. It is only touched if it is currently laid
            // out; updateFooter applies the same visibility later when it is rebound.
            int headPos = adapter.getItemCount() -1 ;
            View view1 = layoutManager.findViewByPosition(headPos);
            if (view1 != null) {
                Button payLayout = view1.findViewById(R.id.btn_footer_pay_count);
                payLayout.setVisibility(editMode ? View.INVISIBLE : View.VISIBLE);
            }
            if (editMode) {
                deleteButton.setText(getString(R.string.mall_shopcart_edit_bottom_bar_delete, checkedGoodsCount));
            }
            updateCheckAll();
        }else if (view.getId() == R.id.btn_bottom_bar_delete) {
            onDeleteClicked();
        } else if (view.getId() == R.id.checkbox_all) {
            // The click has already toggled the box, so its new state is pushed to every row
            // through the adapter.
            boolean checked = ((CheckBox) view).isChecked();
            adapter.setAllChecked(checked);
            checkAll.setChecked(checked);
        }
    }

    private void onDeleteClicked() {
        // Outside edit mode the same button only reports the checked quantity and original total
        // in a toast.
        if (editMode) {
            if (checkedGoodsCount == 0) {
                Toast.makeText(this, "请勾选你要删除的商品", Toast.LENGTH_SHORT).show();
                return;
            }
            List<CartItem> items = adapter.getData();
            ArrayList<String> checked = new ArrayList<>();
            for (CartItem cartItem : items) {
                if (!(cartItem instanceof GoodsBean)) {
                    continue;
                }
                if (cartItem.isChecked()) {
                    checked.add(String.valueOf(((GoodsBean) cartItem).getId()));
                }
            }
            // One checked row goes through deleteGoods with the id parsed back to an int; two or
            // more go through deleteGoodsList as strings. A count above zero with no checked goods
            // row sends nothing.
            if (checked.size() == 1) {
                ((CartPresenter) getPresenter()).deleteGoods(Integer.parseInt(checked.get(0)));
            } else if (checked.size() > 1) {
                ((CartPresenter) getPresenter()).deleteGoodsList(checked);
            }
        } else {
            if (checkedGoodsCount == 0) {
                Toast.makeText(this, "你还没有选择任何商品", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "你选择了"+checkedGoodsCount + "件商品"+ "共计 " + checkedOriginalTotal + "元", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void showCartList(List<ShopCartBean> cartBeans) {
        refreshLayout.finishRefresh();
        // Raw list so ShopBean headers (type 1) and GoodsBean rows (type 2) can share it. Example:
        // two shops with 2 and 1 goods give 5 rows: header, goods, goods, header, goods.
        ArrayList itemBeans = new ArrayList<>();
        for (int i = 0; i < cartBeans.size(); i++) {
            ShopBean shopBean = new ShopBean();
            shopBean.setShop_name(cartBeans.get(i).getStoreName());
            shopBean.setItemType(1);
            itemBeans.add(shopBean);
            for (int j = 0; j < cartBeans.get(i).getGoodsList().size(); j++) {
                // Copies each field into a fresh GoodsBean and stamps it with item type 2 and the
                // shop's store id as a string, which moveToFavorites later reads.
                GoodsBean goodsBean = new GoodsBean();
                GoodsBean _GoodsBean = cartBeans.get(i).getGoodsList().get(j);
                goodsBean.setId(_GoodsBean.getId());
                goodsBean.setGoodsId(_GoodsBean.getGoodsId());
                goodsBean.setSkuId(_GoodsBean.getSkuId());
                goodsBean.setGoodsNum(_GoodsBean.getGoodsNum());
                goodsBean.setGoodsName(_GoodsBean.getGoodsName());
                goodsBean.setSkuName(_GoodsBean.getSkuName());
                goodsBean.setSalesStatus(_GoodsBean.getSalesStatus());
                goodsBean.setHadStock(_GoodsBean.getHadStock());
                goodsBean.setSkuAttribute(_GoodsBean.getSkuAttribute());
                goodsBean.setImageUrl(_GoodsBean.getImageUrl());
                goodsBean.setSalesPrice(_GoodsBean.getSalesPrice());
                goodsBean.setDiscountPrice(_GoodsBean.getDiscountPrice());
                goodsBean.setItemType(2);
                goodsBean.setStoreId("" + cartBeans.get(i).getStoreId());
                itemBeans.add(goodsBean);
            }
        }
        // Rows are replaced before the footer is added and the summary rebuilt, so totals come
        // from the new data.
        cartItems.clear();
        cartItems.addAll(itemBeans);
        adapter.notifyDataSetChanged();
        addFooter();
        refreshSummary(null);

    }

    @Override
    public void showEmpty() {
        refreshLayout.finishRefresh();
        // Shows the empty state but leaves the list and totals as they were.
        emptyView.showImageTitle(R.drawable.trt_icon_car_empty, "购物车空空的");
    }

    @Override
    public void reloadCart() {
        ((CartPresenter) getPresenter()).loadCartCount();
    }

    @Override
    public void showCountInfo(ShopCartCountInfo shopCartCountInfo) {
        ((CartPresenter) getPresenter()).loadCartList();

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append("当前购物车共有");
        spannableStringBuilder.append(String.valueOf(shopCartCountInfo.getGoodsNum()));
        spannableStringBuilder.append("件商品");
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.RED);
        // highlight the number that follows the 7-character prefix
        spannableStringBuilder.setSpan(foregroundColorSpan ,7 , 7+String.valueOf(shopCartCountInfo.getGoodsNum()).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        countView.setText(spannableStringBuilder);

        // Runs before the requested list arrives, so it sums whatever rows the adapter holds at
        // that moment.
        refreshSummary(null);
    }

    @Override
    public void onAmountChanged(GoodsBean shopCountBean, Boolean isAdd) {
        // Applies the same ±1 step that onAmountChange sent, then reloads the count, which in turn
        // reloads the list.
        shopCountBean.setGoodsNum(isAdd ? shopCountBean.getGoodsNum() + 1 : shopCountBean.getGoodsNum() -1);
        adapter.notifyDataSetChanged();
        ((CartPresenter) getPresenter()).loadCartCount();
        refreshSummary(null);
    }

    @Override
    public void showOrderConfirm(TRTJKApiMallOrderFromShoppingCartRetBean retBean) {
        LogUtils.log("sampleuser");

        if (retBean != null) {
             // Opens the order confirmation route with the result passed as a Parcelable extra
             // under its class name key; a null result opens nothing.
             ARouter.getInstance().build("/module_mall/order_confirm").withParcelable("TRTJKApiMallOrderFromShoppingCartRetBean" ,
                     retBean).navigation();
        }
    }

    @Override
    public void showFavoriteAdded() {
        Toast.makeText(this, "成功移入收藏", Toast.LENGTH_SHORT).show();
    }

    private void updateFooter() {
        // Does nothing unless the last position is laid out and has view type 4. This is why the
        // scroll listener calls it again once the end of the list is visible.
        int footPos = adapter.getItemCount() -1;
        View view = layoutManager.findViewByPosition(footPos);
        // view type 4 is the footer with the totals and the pay button
        if (view != null && adapter.getItemViewType(footPos) == 4) {
            TextView priceTV = view.findViewById(R.id.tv_header_price_origin);
            TextView priceDisTV = view.findViewById(R.id.tv_header_price_discount);
            Button payLayout = view.findViewById(R.id.btn_footer_pay_count);

            // Both totals are divided by 100 before being formatted into their string resources.
            String price = getString(R.string.mall_shopcart_origin_price_total ,checkedOriginalTotal/100);
            String priceDis = getString(R.string.mall_shopcart_discount_price_total ,checkedDiscountTotal/100);
            String payStr = getString(R.string.go_settle_X , checkedGoodsCount);

            priceTV.setText(price);
            priceDisTV.setText(priceDis);
            payLayout.setText(payStr);

            if (checkedGoodsCount > 0) {
                payLayout.setBackground(getDrawable(R.drawable.shoppingcart_btn_bg_shape));
            } else {
                payLayout.setBackground(getDrawable(R.drawable.shoppingcart_btn_bg_shape_disable));
            }

            // Keeps the pay button hidden in edit mode even when the footer is rebound after the
            // toggle.
            if (editMode) {
                payLayout.setVisibility(View.INVISIBLE);
            } else {
                payLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}

/*
 * Order confirmation screen that takes the goods to buy as JSON in dataObj: one goods object when
 * goodsDetailJump is true, otherwise an array of cart SKUs. initView injects the extras and
 * creates orderParam. initListener then parses the goods, builds the display list, the SKU list
 * and the order items, and asks the presenter for coupons. showCoupons picks a coupon and requests
 * a price; showPrice stores that price. The pay button submits only once both a price and an
 * address exist, and the order result then starts payment with the chosen pay way. The address and
 * coupon pickers report back through onActivityResult, keyed by the two request codes.
 */
package com.alverel.app.main.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alverel.app.framework.base.activity.AbsMvpActivity;
import com.alverel.app.framework.base.presenter.MvpPresenter;
import com.alverel.app.framework.utils.DateUtils;
import com.alverel.app.framework.utils.UserUtils;
import com.alverel.app.main.R;
import com.alverel.app.main.adapter.OrderGoodsAdapter;
import com.alverel.app.main.bean.CaluculaterPriceServiceBodyData;
import com.alverel.app.main.bean.CouponInfoBean;
import com.alverel.app.main.bean.GoodsInfoDataObj;
import com.alverel.app.main.bean.OrderConfirmBeanParam;
import com.alverel.app.main.bean.OrderConfirmResultBean;
import com.alverel.app.main.bean.OrderCreatGoodBean;
import com.alverel.app.main.bean.PromotionsSubs;
import com.alverel.app.main.bean.RecipientsAddressBean;
import com.alverel.app.main.bean.RecipientsAddressModel;
import com.alverel.app.main.bean.ShoppingCartListSkuDtoList;
import com.alverel.app.main.bean.SkuListBean;
import com.alverel.app.main.dialog.PayTypeDialog;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * The launcher supplies dataObj and goodsDetailJump as extras, which initView injects before
 * anything reads them.
 */
@Route(path = "/moudle_main/confirm_order")
public class ConfirmOrderActivity extends AbsMvpActivity implements PayTypeDialog.PayTypeListener, OrderConfirmView {

    /**
     * JSON for the goods: a single GoodsInfoDataObj when goodsDetailJump is true, otherwise an
     * array of ShoppingCartListSkuDtoList.
     */
    @Autowired
    String dataObj;
    /**
     * Chooses how dataObj is parsed; it stays false when the extra is absent.
     */
    @Autowired
    boolean goodsDetailJump;

    /**
     * onActivityResult tells the address and coupon picker results apart by these codes, so the
     * two values must differ.
     */
    public int requestCodeAddress = 0x41;
    public int requestCodeCoupon = 0x42;
    private PayTypeDialog payWayDialog;
    /**
     * Set from a default address or the address picker; submitting does nothing while it is null.
     */
    private RecipientsAddressModel address;
    /**
     * Set to the usable coupon with the largest discount by showCoupons, replaced (possibly by
     * null) by the coupon picker's result, and passed back to the picker so it can preselect it.
     */
    private CouponInfoBean selectedCoupon;
    private TextView toolbarTitle;
    private Toolbar toolbar;
    private RelativeLayout showAddressLayout;
    private RelativeLayout noCouponLayout;
    private RelativeLayout choicePayWayLayout;
    private TextView receiverNameView;
    private TextView receiverPhoneView;
    private TextView receiverAddressView;
    private TextView usableCouponView;
    private TextView goodsTotalView;
    private TextView shippingFeeView;
    private TextView couponDiscountView;
    private TextView vipEquityView;
    private TextView payWayView;
    private TextView payableTotalView;
    private TextView toPayButton;
    private LinearLayout addAddressLayout;
    private RecyclerView goodsListView;
    private EditText remarkInput;
    /**
     * Built from dataObj in initListener and reused for every later price calculation after a
     * coupon change.
     */
    private List<GoodsInfoDataObj> goodsList;
    /**
     * Filled only on the cart path; it is attached to each coupon promotion entry, so it stays
     * empty for a single goods item.
     */
    private List<SkuListBean> skuList = new ArrayList<>();
    /**
     * 2 goes with the wechat_pay_way label and 1 with ali_pay_way; the value is passed to
     * createPayOrder.
     */
    private int payWayType = 2;
    /**
     * unitPrice, quantity and subtotal are scratch values for the running total at the end of
     * initListener.
     */
    private BigDecimal unitPrice;
    private BigDecimal quantity;
    private BigDecimal subtotal;
    /**
     * Last result delivered to showPrice; submitting waits for it and copies its amounts into the
     * order.
     */
    private CaluculaterPriceServiceBodyData priceData;
    /**
     * Created in initView; initListener sets its order items and the pay button fills in the
     * remaining fields.
     */
    private OrderConfirmBeanParam orderParam;
    private GoodsInfoDataObj singleGoods;
    private List<ShoppingCartListSkuDtoList> cartSkuList;


    @Override
    protected MvpPresenter createPresenter(Context context) {
        return buildPresenter(context);
    }

    protected OrderConfirmPresenter buildPresenter(Context context) {
        // Hands the presenter a WeakReference to this activity rather than a strong reference.
        return new OrderConfirmPresenter(new WeakReference<>(this));
    }

    @Override
    public void onClick(View v) {
        // Both the address card and the add-address row open the address list in selection mode
        // (from = 1); the chosen address returns under requestCodeAddress.
        if (v.getId() == R.id.showAddress || v.getId() == R.id.showAddAddress) {
            ARouter.getInstance()
                    .build("/moudle_main/order_address_list")
                    .withInt("INTENT_EXTRA_KEY_ADDRESS_FROM", 1)
                    .navigation(this, requestCodeAddress);
        } else if (v.getId() == R.id.hasNoCoupon) {
            // Rebuilds the goods from dataObj the same way initListener does, but without the SKU
            // list. The result is a local list that shadows the field, used only for the coupon
            // picker.
            List<GoodsInfoDataObj> goodsList = new ArrayList<>();
            if (goodsDetailJump) {
                singleGoods = JSON.parseObject(dataObj, GoodsInfoDataObj.class);
                goodsList.add(singleGoods);
            } else {
                cartSkuList = JSON.parseArray(dataObj, ShoppingCartListSkuDtoList.class);
                // A null or empty cart array leaves the list empty.
                if (cartSkuList != null && cartSkuList.size() > 0) {
                    for (int i = 0; i < cartSkuList.size(); i++) {
                        // Each item is appended before it is filled, so index i always refers to
                        // the item just added.
                        goodsList.add(new GoodsInfoDataObj());
                        goodsList.get(i).setSkuId(cartSkuList.get(i).getSkuId());
                        goodsList.get(i).setItemImg(cartSkuList.get(i).getImgUrl());
                        goodsList.get(i).setItemName(cartSkuList.get(i).getName());
                        goodsList.get(i).setItemPrice(cartSkuList.get(i).getPrice());
                        goodsList.get(i).setSpec0(cartSkuList.get(i).getSpec());
                        goodsList.get(i).setCount(cartSkuList.get(i).getNum());
                    }
                }
            }
            // Opens the coupon picker in selection mode with the current coupon and the goods
            // list; the result returns under requestCodeCoupon.
            ARouter.getInstance()
                    .build("/moudle_main/coupon")
                    .withInt("INTENT_EXTRA_KEY_COUNPN_FROM", 1)
                    .withSerializable("INTENT_EXTRA_KEY_COUPON_BEAN", selectedCoupon)
                    .withParcelableArrayList("INTENT_EXTRA_KEY_COUPON__GOOD_LIST", (ArrayList) goodsList)
                    .navigation(this, requestCodeCoupon);
        } else if (v.getId() == R.id.choicePayWay) {
            // payWayDialog is created in initView; the user's choice arrives in onPayTypeSelected.
            payWayDialog.getDialog().show();
        } else if (v.getId() == R.id.toPayMoney) {
            // Submitting needs both a price result and an address; until both exist the tap does
            // nothing.
            if (priceData == null || address == null) {
                return;
            }
            orderParam.setOrderSource(4);
            // The store id is the same one set on each cart SKU in initListener.
            orderParam.setStoreId("4066834541795418152");
            orderParam.setMerchantId("4311928053132812340");
            // Leading and trailing whitespace is trimmed from the remark; an empty remark is sent
            // as an empty string.
            orderParam.setMemberComment(remarkInput.getText().toString().trim());
            orderParam.setAppId("YOUR_APP_ID");
            orderParam.setMemberId(UserUtils.getUserId(1));
            orderParam.setClaimGoodsType(1);
            // The amounts, discount and promotions all come from the last price result, so the
            // order matches what showPrice displayed.
            orderParam.setAmount(priceData.getAmount());
            orderParam.setDiscountAmount(priceData.getDiscountAmount());
            orderParam.setOrderShippingParam(address);
            orderParam.setActualAmount(priceData.getActualAmount());
            orderParam.setPromotionsSubs(priceData.getPromotionsSubs());
            // The shipment fee is always sent as zero, regardless of the price result.
            orderParam.setShipmentFee(0.0);
            orderParam.setOperatorId(UserUtils.getUserId(1));
            orderParam.setDefaultLogisticsCompanyCode("shunfeng");
            //订单取消时间，1小时后取消
            String cancelTime = DateUtils
                    .formatDateTime((System.currentTimeMillis() + (60 * 60 * 1000)));
            // 60 * 60 * 1000 = 3,600,000 ms is added to the current time before DateUtils formats
            // it.
            orderParam.setCancelDateTime(cancelTime);
            ((OrderConfirmPresenter) getPresenter()).submitOrder(orderParam);
        }
    }

    @Override
    public void onPayTypeSelected(int type) {
        // Dialog type 0 selects payWayType 2 with the wechat_pay_way label; any other type selects
        // 1 with ali_pay_way.
        if (type == 0) {
            payWayType = 2;
            payWayView.setText(getString(R.string.wechat_pay_way));
        } else {
            payWayView.setText(getString(R.string.ali_pay_way));
            payWayType = 1;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker changes nothing, including the current address and coupon.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == requestCodeAddress && data != null) {
                // If the extra is null, the previous address and its views stay as they were.
                address = (RecipientsAddressModel) data.getSerializableExtra("INTENT_KEY_ORDER_ADDRESS");
                if (address != null) {
                    showAddressLayout.setVisibility(View.VISIBLE);
                    addAddressLayout.setVisibility(View.GONE);
                    receiverNameView.setText(address.getReceiverName());
                    receiverPhoneView.setText(address.getReceiverMobile());
                    receiverAddressView.setText(address.getReceiverAddress());
                }
            } else if (requestCode == requestCodeCoupon && data != null) {
                // The picker may return null after the user deselects, which clears the coupon.
                selectedCoupon = (CouponInfoBean) data.getSerializableExtra("INTENT_EXTRA_KEY_COUPON_BEAN");
                // Stays empty when there is no coupon, so the price is recalculated without a
                // discount.
                List<PromotionsSubs> promotionsSubs = new ArrayList<>(1);
                if (selectedCoupon != null) {
                    usableCouponView.setText("-¥" + selectedCoupon.getRuleDiscountAmount());
                    couponDiscountView.setText("-¥" + selectedCoupon.getRuleDiscountAmount());
                    PromotionsSubs subs = new PromotionsSubs();
                    subs.setOutSubId(selectedCoupon.getCode());
                    // The promotion entry uses the coupon code as its outer id, sub type "20", the
                    // discount as text, the cart skuList and range type "1", the same shape that
                    // showCoupons builds.
                    subs.setSubType("20");
                    subs.setSubs(selectedCoupon.getRuleDiscountAmount() + "");
                    subs.setSkuList(skuList);
                    subs.setSubRangeType("1");
                    promotionsSubs.add(subs);
                    ((OrderConfirmPresenter) getPresenter()).calculatePrice(goodsList, promotionsSubs);
                } else {
                    // With no coupon the labels show no coupon and a 0.00 discount, then the price
                    // is recalculated.
                    usableCouponView.setText("无优惠券");
                    couponDiscountView.setText("-¥ " + "0.00");
                    ((OrderConfirmPresenter) getPresenter()).calculatePrice(goodsList, promotionsSubs);
                }

            }
        }
    }

    @Override
    protected void initView() {
        // Must run first, because it fills dataObj and goodsDetailJump, which initListener and
        // onClick parse.
        ARouter.getInstance().inject(this);
        // orderParam must exist before initListener sets its order items and before the pay button
        // fills it.
        orderParam = new OrderConfirmBeanParam();
        toolbarTitle = findViewById(R.id.tv_toolbar_title);
        toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar, toolbarTitle, true, true, 1);
        setTitle(R.string.order_confirm);
        showAddressLayout = findViewById(R.id.showAddress);
        noCouponLayout = findViewById(R.id.hasNoCoupon);
        choicePayWayLayout = findViewById(R.id.choicePayWay);
        receiverNameView = findViewById(R.id.adressName);
        receiverPhoneView = findViewById(R.id.addressPhone);
        receiverAddressView = findViewById(R.id.addressContent);
        usableCouponView = findViewById(R.id.tvCanUseCoupon);
        goodsTotalView = findViewById(R.id.goodsTotalMoney);
        shippingFeeView = findViewById(R.id.transoprtCash);
        couponDiscountView = findViewById(R.id.couponMoney);
        vipEquityView = findViewById(R.id.vipEquity);
        payWayView = findViewById(R.id.tvChoicePayWay);
        payableTotalView = findViewById(R.id.reallyAllMoney);
        toPayButton = findViewById(R.id.toPayMoney);
        addAddressLayout = findViewById(R.id.showAddAddress);
        goodsListView = findViewById(R.id.goodsAllRcV);
        remarkInput = findViewById(R.id.etWriteWords);
        // The dialog reports the user's choice back through onPayTypeSelected.
        payWayDialog = new PayTypeDialog(this);
        payWayDialog.setListener(this);

    }

    /**
     * Relies on initView having found the views and created orderParam. It turns dataObj into
     * goods, SKU and order-item lists, requests coupons and fills the goods list view.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    protected void initListener() {

        ((OrderConfirmPresenter) getPresenter()).onPageReset();
        // goodsList must be ready here, because the coupon and price calls made afterwards reuse
        // it.
        goodsList = new ArrayList<>();
        if (goodsDetailJump) {
            // Single-goods path: one parsed object, and skuList stays empty.
            singleGoods = JSON.parseObject(dataObj, GoodsInfoDataObj.class);
            goodsList.add(singleGoods);
        } else {
            // Cart path: each cart SKU becomes both a display item and a SkuListBean for coupon
            // promotions; a null or empty array leaves both lists empty.
            cartSkuList = JSON.parseArray(dataObj, ShoppingCartListSkuDtoList.class);
            if (cartSkuList != null && cartSkuList.size() > 0) {
                for (int i = 0; i < cartSkuList.size(); i++) {
                    GoodsInfoDataObj goodsInfoDataObj = new GoodsInfoDataObj();
                    goodsList.add(goodsInfoDataObj);
                    goodsList.get(i).setSkuId(cartSkuList.get(i).getSkuId());
                    goodsList.get(i).setItemImg(cartSkuList.get(i).getImgUrl());
                    goodsList.get(i).setItemName(cartSkuList.get(i).getName());
                    goodsList.get(i).setItemPrice(cartSkuList.get(i).getPrice());
                    goodsList.get(i).setSpec0(cartSkuList.get(i).getSpec());
                    goodsList.get(i).setCount(cartSkuList.get(i).getNum());
                    // Index i addresses the bean just added only while skuList is empty on entry.
                    SkuListBean skuListBean = new SkuListBean();
                    skuList.add(skuListBean);
                    skuList.get(i).setChannelId("4");
                    skuList.get(i).setNum(cartSkuList.get(i).getNum());
                    skuList.get(i).setSkuId(cartSkuList.get(i).getSkuId());
                    skuList.get(i).setStoreId("4066834541795418152");
                    skuList.get(i).setTotalPrice(cartSkuList.get(i).getPrice());
                }
            }
        }
        // With no goods, no coupon request is made.
        if (goodsList.size() > 0) {
            ((OrderConfirmPresenter) getPresenter()).loadCoupons(goodsList);
        }
        //创建订单的商品信息
        List<OrderCreatGoodBean> orderItems = new ArrayList<>();
        // One order item per goods item, carrying its SKU id and count, channel "4" and receive
        // type "2".
        for (int i = 0; i < goodsList.size(); i++) {
            OrderCreatGoodBean bean = new OrderCreatGoodBean();
            bean.setSkuId(goodsList.get(i).getSkuId());
            bean.setChannelId("4");
            bean.setSkuQuantity(goodsList.get(i).getCount());
            bean.setReceiveOrderType("2");
            orderItems.add(bean);
        }
        orderParam.setOrderItems(orderItems);
        goodsListView.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is turned off for the list view.
        goodsListView.setNestedScrollingEnabled(false);
        goodsListView.setAdapter(new OrderGoodsAdapter(goodsList));
        //计算总金额
        double toatalMoney = 0;
        // Sums price × count for each item and rounds the running total to two decimals (HALF_UP)
        // after each step; e.g. 19.9 × 3 gives 59.70, then adding 5 × 1 gives 64.70.
        if (goodsList != null && goodsList.size() > 0) {
            for (int i = 0; i < goodsList.size(); i++) {
                unitPrice = new BigDecimal(goodsList.get(i).getItemPrice());
                quantity = new BigDecimal(goodsList.get(i).getCount());
                toatalMoney = toatalMoney + unitPrice.multiply(quantity).doubleValue();
                subtotal = new BigDecimal(toatalMoney);
                // Converting back to double after each rounding keeps the running total at two
                // decimals.
                toatalMoney = subtotal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            }
        }
    }

    @Override
    protected void initData() {
        // All five clickable areas share onClick, which tells them apart by view id.
        showAddressLayout.setOnClickListener(this);
        addAddressLayout.setOnClickListener(this);
        noCouponLayout.setOnClickListener(this);
        choicePayWayLayout.setOnClickListener(this);
        toPayButton.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        // Applies a transparent status bar, leaving the navigation bar as is, before returning the
        // layout id.
        com.github.zackratos.ultimatebar.UltimateBar.newTransparentBuilder().applyNav(false).build(this).apply();
        return R.layout.activity_confirm_order;
    }

    @Override
    public void showCoupons(List<CouponInfoBean> beans) {
        // Stays empty when no coupon qualifies, so the price is calculated without a discount.
        List<PromotionsSubs> promotionsSubs = new ArrayList<>(1);
        // Keeps the usable coupon (getUsable() == 1) with the strictly largest discount. Ties keep
        // the first one, and discounts of 0 or less are never picked; e.g. usable discounts 5, 10,
        // 10 select the first 10.
        double maxDiscount = 0;
        for (int i = 0; i < beans.size(); i++) {
            if (beans.get(i).getUsable() == 1) {
                if (beans.get(i).getRuleDiscountAmount() > maxDiscount) {
                    maxDiscount = beans.get(i).getRuleDiscountAmount();
                    selectedCoupon = beans.get(i);
                }
            }
        }
        // The labels change only for a positive discount.
        if (maxDiscount > 0) {
            usableCouponView.setText("-¥" + maxDiscount);
            couponDiscountView.setText("-¥" + maxDiscount);
        }
        // If nothing qualified, selectedCoupon keeps whatever value it had before this call and is
        // still applied.
        if (selectedCoupon != null) {
            PromotionsSubs subs = new PromotionsSubs();
            subs.setOutSubId(selectedCoupon.getCode());
            subs.setSubType("20");
            subs.setSubs(selectedCoupon.getRuleDiscountAmount() + "");
            subs.setSkuList(skuList);
            subs.setSubRangeType("1");
            promotionsSubs.add(subs);
        }
        ((OrderConfirmPresenter) getPresenter()).calculatePrice(goodsList, promotionsSubs);

    }

    @Override
    public void showEmptyAddress() {
    }

    @Override
    public void showAddresses(List<RecipientsAddressBean> beans) {
        // Each default address (getDefaults() == 1) overwrites the previous one, so the last
        // default wins; with none, address is left unchanged.
        for (int i = 0; i < beans.size(); i++) {
            RecipientsAddressBean addressBean = beans.get(i);
            //如果有默认地址，那么取默认地址
            if (addressBean.getDefaults() == 1) {
                address = new RecipientsAddressModel();
                address.setReceiverName(addressBean.getName());
                // Province, city, district and detail are joined without separators; a null part
                // throws a NullPointerException.
                address.setReceiverAddress(addressBean.getProvince()
                        .concat(addressBean.getCity().concat(addressBean.getDistrict().concat(addressBean.getAddress()))));
                address.setReceiverMobile(addressBean.getPhone());
                showAddressLayout.setVisibility(View.VISIBLE);
                addAddressLayout.setVisibility(View.GONE);
                receiverNameView.setText(address.getReceiverName());
                receiverPhoneView.setText(address.getReceiverMobile());
                receiverAddressView.setText(address.getReceiverAddress());
            }
        }
    }

    @Override
    public void showPrice(CaluculaterPriceServiceBodyData data) {
        // Stored so the pay button can check it and copy its amounts.
        priceData = data;
        // Amounts arrive as strings and are parsed to float for the label; a non-numeric string
        // throws a NumberFormatException.
        goodsTotalView.setText(getString(R.string.str_mall_rmb_X, Float.parseFloat(data.getAmount())));
        payableTotalView.setText(getString(R.string.str_mall_rmb_X, Float.parseFloat(data.getActualAmount())));
    }

    @Override
    public void showOrderResult(OrderConfirmResultBean data) {
        ((OrderConfirmPresenter) getPresenter()).createPayOrder(data, payWayType);
    }

    @Override
    public void onPayResult(int errCode) {
        // errCode 1 opens the pay-complete screen with result 1, any other code with result 2; the
        // activity finishes in either case.
        if (errCode == 1) {
            ARouter.getInstance().build("/moudle_main/pay_complete").withInt("INTENT_EXTRA_KEY_PAY_RESULT", 1).navigation();
        } else {
            ARouter.getInstance().build("/moudle_main/pay_complete").withInt("INTENT_EXTRA_KEY_PAY_RESULT", 2).navigation();
        }
        finish();
    }

}

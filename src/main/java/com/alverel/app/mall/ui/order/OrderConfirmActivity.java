/*
 * Shows the order confirmation screen for either a shopping-cart order or a single service order,
 * then hands the created order to payment. initData parses the routed extras, and bindCartOrder
 * and bindServiceOrder each fill the views only when their own order exists. The presenter answers
 * asynchronously through the OrderConfirmView callbacks. waitPayRequest gathers the cart order's
 * address, delivery type, invoice and buyer note as the user works the screen, and createOrder
 * sends it on submit; service orders are instead built fresh in submitServiceOrder. Both success
 * callbacks pass the result to MobileGateWay.pay and leave the screen once payment reports
 * success.
 */
package com.alverel.app.mall.ui.order;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sellelio.paysdk.inter.GetDataCallBack;
import com.sellelio.paysdk.util.MobileGateWay;
import com.alverel.app.framework.ApiConfig;
import com.alverel.app.framework.apiresult.AliObjectResult;
import com.alverel.app.framework.base.activity.AbsMvpActivity;
import com.alverel.app.framework.base.listener.OnViewClickListener;
import com.alverel.app.framework.base.manager.ActivityStackManager;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.utils.IdStore;
import com.alverel.app.framework.utils.ImageUrlUtils;
import com.alverel.app.framework.utils.StringUtils;
import com.alverel.app.mall.R;
import com.alverel.app.mall.data.VatInvoiceBean;
import com.alverel.app.mall.ui.order.adapter.OrderGoodsAdapter;
import com.alverel.app.mall.ui.order.bean.OrderPaymentRequestDataParam;
import com.alverel.app.mall.ui.order.bean.OrderPaymentRequestParam;
import com.alverel.app.mall.ui.order.bean.ServiceOrderPreviewRetBean;
import com.alverel.app.mall.ui.order.bean.TRTJKApiMallOrderCreateGoodsBean;
import com.alverel.app.mall.ui.order.bean.TRTJKApiMallOrderFromShoppingCartRetBean;
import com.alverel.app.mall.ui.order.bean.TRTJKApiOrderConfirmShopListGoodsInfo;
import com.alverel.app.mall.ui.order.bean.TRTJKApiOrderConfirmShopListRequestParam;
import com.alverel.app.mall.ui.order.bean.TRTJKApiOrderCreateResponseBean;
import com.alverel.app.mall.ui.order.bean.TRTJKApiOrderInvoiceBean;
import com.alverel.app.mall.ui.order.bean.TRTJKApiOrderWaitPayRequestBean;
import com.alverel.app.mall.ui.order.bean.TRTJKApiResultOrderServiceBean;
import com.alverel.app.mall.ui.order.bean.TRTJKApiResultShopListBean;
import com.alverel.app.mall.ui.order.bean.TRTJKApiServiceOrderPreDetailList;
import com.alverel.app.mall.ui.order.bean.TRTJKApiServiceOrderPreRequestParm;
import com.alverel.app.mall.ui.order.model.TRTJKInvoiceModel;
import com.alverel.app.mall.ui.order.widget.CouponDialog;
import com.alverel.app.mall.ui.order.widget.DeliverTypePicker;
import com.alverel.app.mall.ui.order.widget.InvoiceDialog;
import com.alverel.app.mall.ui.order.widget.OrderPanel;
import com.alverel.app.mall.ui.orderaddress.RecipientsAddressListActivity;
import com.alverel.app.mall.ui.orderaddress.bean.TRTJKApiResultRecipientsAddressBean;
import com.alverel.app.mall.ui.orderaddress.model.TRTJKRecipientsAddressModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 确认订单界面
 */
@Route(path = "/module_mall/order_confirm")
public class OrderConfirmActivity extends AbsMvpActivity implements View.OnClickListener, com.alverel.app.mall.ui.order.OrderConfirmView {
    /**
     * 提交购物车订单
     */
    @Autowired(name = "TRTJKApiMallOrderFromShoppingCartRetBean")
    TRTJKApiMallOrderFromShoppingCartRetBean shoppingCartOrder;

    /**
     * JSON form of a cart order. Its presence alone sets orderSource to 1, and it is parsed into
     * shoppingCartOrder only when no parcelable order arrived.
     */
    @Autowired
    String dietBuyRetBean;

    /**
     * JSON of a service order preview. A non-null parse switches the layout and the submit button
     * to the service flow.
     */
    @Autowired
    String serviceOrderPreviewRetBean;
    ServiceOrderPreviewRetBean serviceOrderPreview;
    private TRTJKApiMallOrderFromShoppingCartRetBean cartOrderCopy;
    /**
     * Request code for BuyerNotesActivity. The address picker uses the literal 1111, so the two
     * codes must stay distinct for onActivityResult to tell them apart.
     */
    private static final int REQUEST_BUYER_NOTES = 1;
    /**
     * 顶部导航栏
     */
    Toolbar toolbar;
    TextView toolbarTitle;
    /**
     * 货品列表
     */
    RecyclerView goodsRecyclerView;
    TextView storeNameText;
    TextView goodsAmountText;
    LinearLayout addOrderAddressLayout;
    LinearLayout orderAddressLayout;
    LinearLayout serviceAddressLayout;
    LinearLayout orderContainer;
    RelativeLayout serviceProductContainer;
    TextView sendMethodText;
    TextView placeholderText;
    TextView discountInfoText;
    TextView discountCardText;
    TextView buyerCommentText;
    ImageView productThumb;
    TextView skuNameText;
    TextView productTotalText;
    TextView productPriceText;
    /*******************
     * 中间的订单信息界面
     *****************************/
    TextView receiveNameText;
    TextView receivePhoneText;
    TextView addressText;
    TextView goodsAmountSummary;
    TextView invoiceInfoText;
    CheckBox invoiceCheckBox;
    /*********************
     * 底部操作栏
     ***************************/
    TextView priceTotalText;

    /****************
     * 底部Dialog
     ***********************/
    OrderPanel orderPanel;
    /**
     * Created in bindCartOrder or lazily on the first delivery tap. onShopListLoaded writes into
     * it, so it has to exist before a shop list arrives.
     */
    DeliverTypePicker deliverTypePicker = null;
    InvoiceDialog invoiceDialog = null;

    /**
     * 传入 dietBuyRetBean 时为 1，否则为 2
     */
    int orderSource = 1;
    /**
     * Current delivery choice, starting as free express. It is handed to the picker so the picker
     * opens on this value, and it is copied into waitPayRequest when the cart order is bound.
     */
    private String deliverType = "FREE_EXPRESS";
    private LinearLayoutManager goodsLayoutManager = null;
    private OrderGoodsAdapter goodsAdapter = null;


    /**
     * Address used by buildShopListRequest. An empty bean with no id makes that request carry
     * "-1".
     */
    private TRTJKApiResultRecipientsAddressBean selectedAddress = null;
    /**
     * Last shop-list query, handed to the delivery picker. It stays null until an address is
     * loaded or picked.
     */
    private TRTJKApiOrderConfirmShopListRequestParam shopListRequest = null;

    /**
     * Accumulates the cart order's address, delivery type, shop, invoice and buyer note across
     * user actions, and is what createOrder sends on submit.
     */
    private TRTJKApiOrderWaitPayRequestBean waitPayRequest = null;

    /**
     * Reused for every invoice confirmation, so a later choice overwrites earlier fields rather
     * than starting from blank.
     */
    private TRTJKApiOrderInvoiceBean invoiceBean = null;
    private TRTJKInvoiceModel invoiceModel;

    /**
     * Mirrors the invoice checkbox as YES or NO. It is kept separately because waitPayRequest may
     * not exist yet when the box changes.
     */
    private String invoiceFlag = "NO";


    @NonNull
    @Override
    protected BasePresenter createPresenter(Context context) {
        // Delegates to newPresenter so the concrete presenter type is chosen in one place. The
        // other methods cast getPresenter() back to OrderConfirmPresenter.
        return newPresenter(context);
    }

    /**
     * Plain launch intent with no extras. With it both order fields stay null, so neither bind
     * method fills the screen.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, OrderConfirmActivity.class);
    }

    @Override
    protected void initView() {
        // Views are looked up once here, and bindCartOrder and bindServiceOrder assume they are
        // already set.
        toolbarTitle = ((TextView) findViewById(R.id.tv_toolbar_title));
        toolbar = ((Toolbar) findViewById(R.id.toolbar));
        setupToolbar(toolbar, toolbarTitle, true, true, 1);
        setTitle(R.string.order_confirm_txt);

        goodsRecyclerView = ((RecyclerView) findViewById(R.id.rv_goods_list));
        storeNameText = ((TextView) findViewById(R.id.tv_goods_source));
        goodsAmountText = ((TextView) findViewById(R.id.tv_goods_amount));
        addOrderAddressLayout = ((LinearLayout) findViewById(R.id.ll_add_order_address));
        orderAddressLayout = ((LinearLayout) findViewById(R.id.ll_order_address));
        serviceAddressLayout = ((LinearLayout) findViewById(R.id.ll_service_address));

        orderContainer = ((LinearLayout) findViewById(R.id.ll_order_container1));
        serviceProductContainer = findViewById(R.id.rl_service_product_container);

        sendMethodText = ((TextView) findViewById(R.id.tv_send_method));
        discountInfoText = ((TextView) findViewById(R.id.tv_discount_info));
        discountCardText = ((TextView) findViewById(R.id.tv_discount_card));
        buyerCommentText = ((TextView) findViewById(R.id.tv_buyer_comment));
        productThumb = ((ImageView) findViewById(R.id.iv_product_thumb));
        skuNameText = ((TextView) findViewById(R.id.tv_sku_name));
        productTotalText = ((TextView) findViewById(R.id.tv_product_total));
        productPriceText = ((TextView) findViewById(R.id.tv_product_price));
        receiveNameText = ((TextView) findViewById(R.id.tv_receive_name));
        receivePhoneText = ((TextView) findViewById(R.id.tv_receive_phone));
        addressText = ((TextView) findViewById(R.id.tv_address_txt));
        goodsAmountSummary = ((TextView) findViewById(R.id.tv_goods_amount));
        invoiceInfoText = ((TextView) findViewById(R.id.tv_invoice_info));
        invoiceCheckBox = ((CheckBox) findViewById(R.id.cb_invoice_check));
        priceTotalText = ((TextView) findViewById(R.id.tv_price_total));

        // Address rows, delivery, coupons, buyer note, invoice and submit all route to onClick,
        // which dispatches on the view id.
        addOrderAddressLayout.setOnClickListener(this);
        orderAddressLayout.setOnClickListener(this);
        findViewById(R.id.ll_send_method).setOnClickListener(this);
        findViewById(R.id.ll_discount_info).setOnClickListener(this);
        findViewById(R.id.ll_discount_card).setOnClickListener(this);
        findViewById(R.id.ll_buyer_comment).setOnClickListener(this);
        findViewById(R.id.tv_invoice_info).setOnClickListener(this);
        findViewById(R.id.tv_order_submit).setOnClickListener(this);

        invoiceCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    invoiceFlag = "YES";
                } else {
                    invoiceFlag = "NO";
                }
                // The request is only updated when it exists. bindCartOrder also copies
                // invoiceFlag in, so a toggle made before that point is not lost.
                if (waitPayRequest != null) {
                    waitPayRequest.setIsInvoice(invoiceFlag); // 发票申请标志（YES,NO）
                }
            }
        });
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected void initData() {
        // Injection must come first, because every field read below is filled by the generated
        // syringe from the Intent extras.
        ARouter.getInstance().inject(this);
        // Registers for the address-deletion events handled by deleteAddressInfo; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        Log.d(TAG, "==initData: " + dietBuyRetBean);

        if (dietBuyRetBean == null) {
            orderSource = 2;
        } else {
            orderSource = 1;
        }

        ActivityStackManager.getInstance(this).addActivity(this);
        // A parcelable order takes precedence. Otherwise the JSON string is parsed, and Gson
        // yields null for a null string, which leaves the cart flow off.
        if (shoppingCartOrder == null){
            shoppingCartOrder = new Gson().fromJson(dietBuyRetBean, new TypeToken<TRTJKApiMallOrderFromShoppingCartRetBean>() {
            }.getType());
        }
        // Same null rule applies here: without the extra, serviceOrderPreview stays null and
        // bindServiceOrder does nothing.
        serviceOrderPreview = new Gson().fromJson(serviceOrderPreviewRetBean, new TypeToken<ServiceOrderPreviewRetBean>() {
        }.getType());


        // These objects must exist before the bind calls, which write into waitPayRequest. They
        // must also exist before loadInvoiceInfo, whose callback writes into invoiceDialog.
        invoiceDialog = new InvoiceDialog(this);
        waitPayRequest = new TRTJKApiOrderWaitPayRequestBean();
        invoiceBean = new TRTJKApiOrderInvoiceBean();
        invoiceModel = new TRTJKInvoiceModel();
        // Both binds run, and each checks its own order. If both orders exist, the service bind
        // runs last and hides the cart-specific rows.
        bindCartOrder();
        bindServiceOrder();

        ((com.alverel.app.mall.ui.order.OrderConfirmPresenter) getPresenter()).loadInvoiceInfo();
    }

    /**
     * 绑定服务订单
     */
    private void bindServiceOrder() {
        // Switches the layout to the service form: delivery, address picking and the goods list
        // are hidden in favour of the fixed service address and a single product row.
        if (serviceOrderPreview != null){
            //送货方式隐藏
            findViewById(R.id.ll_send_method).setVisibility(View.GONE);
            //添加地址
            addOrderAddressLayout.setVisibility(View.GONE);
            //地址详情界面
            orderAddressLayout.setVisibility(View.GONE);
            //指定地址信息
            serviceAddressLayout.setVisibility(View.VISIBLE);
            //商品信息列表
            orderContainer.setVisibility(View.GONE);
            serviceProductContainer.setVisibility(View.VISIBLE);
            //加载图片
            com.bumptech.glide.Glide.with(this)
                    .load(ImageUrlUtils.getThumbUrl(this,76, 76, serviceOrderPreview.getPicUrl()))
                    .centerCrop()
                    .thumbnail(0.1f)
                    .dontAnimate()
                    .placeholder(R.mipmap.squareplaceholder)
                    .error(R.mipmap.squareplaceholder)
                    .into(productThumb);

            //数量
            String countText = getString(R.string.mall_service_order_from_cart_goodlist_count, Integer.parseInt(serviceOrderPreview.getQuantity()));
            // countText was formatted from the quantity parsed to int, so a non-numeric quantity
            // throws NumberFormatException before this point.
            productTotalText.setText(countText);

            skuNameText.setText(serviceOrderPreview.getProductName());
            // Price is shown with two decimals in the default locale, e.g. 12.5 shows as ￥12.50.
            productPriceText.setText(String.format(Locale.getDefault(), "￥%.2f", serviceOrderPreview.getPrice()));
            /**
             * 门店电话,服务地址
             */
            ((TextView) findViewById(R.id.tv_service_phone)).setText("门店电话： " + serviceOrderPreview.getSubTel());
            ((TextView) findViewById(R.id.tv_service_address)).setText("服务地址：  " + serviceOrderPreview.getSubAddress());

            /**
             * 优惠信息和优惠券
             */
            discountInfoText.setText(serviceOrderPreview.getCouponInfo());
            // Shows how many coupons are available, e.g. three coupons give "3张可用". This needs
            // getCouponList() to be non-null.
            discountCardText.setText(String.valueOf(serviceOrderPreview.getCouponList().size()) + "张可用");

            /**
             * 底部实际付款
             */
            priceTotalText.setText(getString(R.string.mall_service_order_from_cart_good_price, Float.parseFloat(serviceOrderPreview.getAmount())));
        }
    }

    /**
     * 绑定购物车结算商品
     */
    private void bindCartOrder() {
        // Runs from initData and again from onCartOrderLoaded. Each run requests the default
        // address, builds a new delivery picker and adapter, and resets selectedAddress.
        if (shoppingCartOrder != null){
            serviceProductContainer.setVisibility(View.GONE);
            ((OrderConfirmPresenter) getPresenter()).loadDefaultAddress();
            deliverTypePicker = new DeliverTypePicker(this);
            deliverTypePicker.setOrderSource(orderSource);

            // Seeds the request with the current invoice flag and delivery type, so a submit made
            // without touching those controls still carries them.
            waitPayRequest.setIsInvoice(invoiceFlag); // 发票申请标志（YES,NO）
            waitPayRequest.setDeliverType(deliverType);
            // Total item count across all lines, e.g. goodsNum "2" and "3" give 5. A non-numeric
            // goodsNum throws.
            int goodsCount = 0;
            for (TRTJKApiMallOrderCreateGoodsBean trtjkApiMallOrderCreateGoodsBean : shoppingCartOrder.getGoodsList()) {
                goodsCount = goodsCount + Integer.valueOf(trtjkApiMallOrderCreateGoodsBean.getGoodsNum());
            }
            storeNameText.setText(shoppingCartOrder.getStoreName());
            goodsAmountText.setText(String.valueOf(goodsCount));


            /*****************************底部优惠信息*****************************/

            Float payMoney=0.01f;
            // The fee strings are integers in hundredths; multiplying by 0.01f converts them, e.g.
            // "1250" becomes 12.5, subject to float rounding.
            Float privilegeFee=0.01f;
            Float couponFee=0.01f;
            privilegeFee=Integer.parseInt(shoppingCartOrder.getPrivilegeFee())*privilegeFee;
            couponFee=Integer.parseInt(shoppingCartOrder.getCouponFee())*couponFee;
            payMoney=Integer.parseInt(shoppingCartOrder.getPayMoney())*payMoney;
            discountInfoText.setText(getString(R.string.mall_order_privilege, privilegeFee));
            discountCardText.setText(getString(R.string.mall_order_coupon, couponFee));

            // The bottom total is payMoney, e.g. "9900" shows as 99.0, using the same string
            // resource as the service flow.
            priceTotalText.setText(getString(R.string.mall_service_order_from_cart_good_price, payMoney));

            goodsLayoutManager = new LinearLayoutManager(this);
            // The adapter gets the order's goods list directly, and each rebind replaces it with a
            // new adapter.
            goodsAdapter = new OrderGoodsAdapter(this, shoppingCartOrder.getGoodsList());
            goodsRecyclerView.setLayoutManager(goodsLayoutManager);
            goodsRecyclerView.setAdapter(goodsAdapter);

            // An empty bean has no id, so shop-list requests built before an address arrives use
            // "-1". onAddressLoaded replaces it with the real address.
            selectedAddress = new TRTJKApiResultRecipientsAddressBean();

        }
    }

    protected void afterInit() {

    }

    @Override
    protected int getLayoutId() {
        // Applies the transparent bar style each time the layout id is requested, before the
        // layout is inflated.
        com.github.zackratos.ultimatebar.UltimateBar.newTransparentBuilder().applyNav(false).build(this).apply();
        return R.layout.activity_order_confirm;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK and CANCELED results are handled, and data is read without a null check on OK.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_BUYER_NOTES: {
                    // The note goes both into the request sent on submit and onto the screen.
                    String remark = data.getStringExtra("INTENT_EXTRA_KEY_BUYER_NOTES");
                    waitPayRequest.setBuyerMessage(remark);
                    buyerCommentText.setText(remark);
                    break;
                }
                // Result of the address list that onClick starts with code 1111.
                case 1111: {
                    addOrderAddressLayout.setVisibility(View.GONE);
                    orderAddressLayout.setVisibility(View.VISIBLE);
                    // The picked address comes back as a TRTJKRecipientsAddressModel rather than
                    // the bean used by onAddressLoaded, so selectedAddress is not updated here.
                    TRTJKRecipientsAddressModel trtjkRecipientsAddressModel = data.getParcelableExtra("order_address");
                    waitPayRequest.setAddressId(trtjkRecipientsAddressModel.getAddressId());
                    // buildShopListRequest takes its address from selectedAddress, so the id is
                    // overwritten with the picked one before the shop list is requested. The
                    // stored request is what the delivery picker later receives.
                    shopListRequest = buildShopListRequest();
                    shopListRequest.setAddressId(trtjkRecipientsAddressModel.getAddressId());
                    ((OrderConfirmPresenter) getPresenter()).loadShopList(shopListRequest);
                    receiveNameText.setText(trtjkRecipientsAddressModel.getStrConsignee());
                    receivePhoneText.setText(trtjkRecipientsAddressModel.getStrPhone());
                    addressText.setText(trtjkRecipientsAddressModel.getStrAddress());

                    break;
                }
            }
        } else if (resultCode == RESULT_CANCELED) {
            switch (requestCode) {
                case 1111:
                    // A still-visible add prompt means no address has been chosen, so the default
                    // address is fetched again.
                    if (addOrderAddressLayout.getVisibility() == View.VISIBLE){
                        //没有地址
                        ((OrderConfirmPresenter) getPresenter()).loadDefaultAddress();
                    }
                    break;
            }
        }
    }


    @NonNull
    protected OrderConfirmPresenter newPresenter(Context context) {
        return new OrderConfirmPresenter(context);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both the filled address row and the empty prompt open the same picker under code 1111.
        if (id == R.id.ll_order_address || id == R.id.ll_add_order_address) {
            startActivityForResult(RecipientsAddressListActivity.newIntent(getApplicationContext()), 1111);
        } else if (id == R.id.ll_send_method) {
            showDeliverTypePicker();
        } else if (id == R.id.ll_discount_card) {
            showCouponDialog();
        } else if (id == R.id.ll_buyer_comment) {
            startActivityForResult(new Intent(this, com.alverel.app.mall.ui.order.BuyerNotesActivity.class), REQUEST_BUYER_NOTES);
        } else if (id == R.id.tv_invoice_info) {
            showInvoiceDialog();
        } else if (id == R.id.tv_order_submit) {
            // The service flow is chosen whenever a service preview was parsed; otherwise the
            // accumulated waitPayRequest is submitted.
            if (serviceOrderPreview != null){
                //提交服务
                submitServiceOrder();
            }else {
                ((com.alverel.app.mall.ui.order.OrderConfirmPresenter) getPresenter()).createOrder(waitPayRequest);
            }
        }
    }


    private void showInvoiceDialog() {
        // Normally the dialog was already created in initData; this check covers calls made before
        // that.
        if (invoiceDialog == null)
            invoiceDialog = new InvoiceDialog(this);

        invoiceDialog.show();
        // The listener is set again on every show, replacing the previous one, and is attached
        // after show().
        invoiceDialog.setOnViewClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view, Object... args) {
                if (R.id.tv_cancel == view.getId()) {
                    invoiceDialog.dismiss();
                } else if (R.id.tv_ok == view.getId()) {
                    // args[0] carries the dialog's invoice model. A null model just closes the
                    // dialog, and the previous invoiceBean is still attached to the request.
                    invoiceModel = (TRTJKInvoiceModel) args[0];
                    if (invoiceModel != null) {
                        int txt = 0;
                        // Type 1 is a company invoice titled by company name, and 2 is a VAT
                        // invoice titled by header. Any other value is a personal invoice titled
                        // by header.
                        if (1 == invoiceModel.getmIType()) {
                            invoiceBean.setInvoiceType("COMPANY_INVOICE");
                            txt = R.string.order_invoice_enterprise_txt;
                            invoiceBean.setInvoiceTitle(invoiceModel.getmStrCompany());
                        } else if (2 == invoiceModel.getmIType()) {
                            txt = R.string.order_invoice_enterprise_vat_txt;
                            invoiceBean.setInvoiceType("VAT_INVOICE");
                            invoiceBean.setInvoiceTitle(invoiceModel.getmStrHeader());
                        } else {
                            txt = R.string.order_invoice_type_self_txt;
                            invoiceBean.setInvoiceType("PERSONAL_INVOICE");
                            invoiceBean.setInvoiceTitle(invoiceModel.getmStrHeader());
                        }
                        invoiceInfoText.setText(txt);
                        // Tax and bank fields are copied for every type, so a personal invoice
                        // carries whatever the model holds for them.
                        invoiceBean.setTaxpayerNumber(invoiceModel.getmStrTaxpayerNum());
                        invoiceBean.setRegisteredAddress(invoiceModel.getmStrRegisterAddress());
                        invoiceBean.setTelephone(invoiceModel.getmStrRegisterPhone());
                        invoiceBean.setDepositBank(invoiceModel.getmStrBank());
                        invoiceBean.setBankAccount(invoiceModel.getmStrBankAccount());
                    }
                    invoiceDialog.dismiss();
                    waitPayRequest.setInvoice(invoiceBean);
                }
            }
        });
    }

    private void showDeliverTypePicker() {
        if (deliverTypePicker == null)
            deliverTypePicker = new DeliverTypePicker(this);

        // The picker opens on the current choice and gets the last shop-list request, which is
        // null until an address has been loaded or picked.
        deliverTypePicker.setDeliverType(deliverType);
        deliverTypePicker.setShopListRequest(shopListRequest);
        deliverTypePicker.setDeliverTypeListener(new DeliverTypePicker.DeliverTypeListener() {
            @Override
            public void onDeliverTypeSelected(Boolean success, String shopId, String deliverType) {
                // SHOP_PICK is matched ignoring case and records the chosen shop. FREE_EXPRESS
                // needs an exact match. Any other value leaves the label and the field unchanged.
                if (deliverType.equalsIgnoreCase("SHOP_PICK")) {
                    waitPayRequest.setShopId(shopId);
                    sendMethodText.setText(getString(R.string.shop_pick));
                    OrderConfirmActivity.this.deliverType = "SHOP_PICK";
                } else if (deliverType.equals("FREE_EXPRESS")) {
                    sendMethodText.setText(getString(R.string.free_express));
                    OrderConfirmActivity.this.deliverType = "FREE_EXPRESS";
                }
                // This uses the callback's parameter, which shadows the field, so the request gets
                // the picker's string exactly as passed.
                waitPayRequest.setDeliverType(deliverType);
            }
        });
        deliverTypePicker.show();
    }

    private void showCouponDialog() {
        // A fresh dialog is built on each tap. Cart coupons go in the second slot and service
        // coupons in the first, and the cart list is used if both orders exist.
        CouponDialog couponDialog = new CouponDialog(this);
        if (shoppingCartOrder != null){
            couponDialog.setCoupons(null, shoppingCartOrder.getCouponList());
        }else if (serviceOrderPreview != null){
            couponDialog.setCoupons(serviceOrderPreview.getCouponList(), null);
        }
        couponDialog.setOnViewClickListener(new OnViewClickListener() {
            // The chosen coupon arrives as a String in args[0] and is handed to the presenter.
            @Override
            public void onViewClick(View view, Object... args) {
                ((com.alverel.app.mall.ui.order.OrderConfirmPresenter) getPresenter()).selectCoupon((String) args[0]);
            }
        });

        couponDialog.show();

    }

    /**
     * 提交服务订单
     */
    private void submitServiceOrder() {
        // Builds a one-line service order from the preview. Both amount and payAmount are set to
        // the preview's unit price as text.
        TRTJKApiServiceOrderPreRequestParm reqparam = new TRTJKApiServiceOrderPreRequestParm();
        reqparam.setSubbh(serviceOrderPreview.getSubbh());
        // Needs a logged-in user, because the phone comes from IdStore.getUser().
        reqparam.setPhone(IdStore.getUser().getPhone());
        reqparam.setAmount("" + serviceOrderPreview.getPrice());
        reqparam.setPayAmount("" + serviceOrderPreview.getPrice());
        // Payment type, payment id, order source and the client identity fields below are fixed
        // values, not taken from the user or the device.
        reqparam.setPaytype(1);
        reqparam.setPaymentid(3);
        reqparam.setOrderFrom(0);
        reqparam.setUserMac("02:00:00:00:00:00");//用户唯一标识
        reqparam.setUserIp("127.0.0.1");//下单人IP
        reqparam.setLoginTp("02");//注册类型
        reqparam.setLoginId("YOUR_LOGIN_ID");
        reqparam.setToken("Q0hBTk5FTD1SUENBVVRIQ09ERXxAQVBQSUQ9MTAwMDN8QEFQUFNFQ1JFVD02QkU1RjFCN0QzREE0RTc2QTlEMUVCQTBBREI3MTA5NnxAQ0xJRU5USUQ9ZXJwd2Vi");


        // The detail list holds exactly one line, matching the single product shown in the service
        // layout.
        ArrayList<TRTJKApiServiceOrderPreDetailList> detailList = new ArrayList<>();
        TRTJKApiServiceOrderPreDetailList detail = new TRTJKApiServiceOrderPreDetailList();
        detail.setHH(serviceOrderPreview.getHH());
        detail.setDrgName(serviceOrderPreview.getProductName());
        detail.setPrice(serviceOrderPreview.getPrice());
        // Quantity is parsed again here, so a non-numeric value throws before the request is sent.
        detail.setQuantity(Integer.parseInt(serviceOrderPreview.getQuantity()));

        detailList.add(detail);
        reqparam.setDetailList(detailList);
        ((com.alverel.app.mall.ui.order.OrderConfirmPresenter) getPresenter()).createServiceOrder(reqparam);

    }

    /**
     * Runs on the main thread for any posted Integer event, and treats the value as a deleted
     * address id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteAddressInfo(Integer id) {
        String currentAddressId = waitPayRequest.getAddressId();
        // Resets to the add-address prompt when no address is set or the deleted one is current,
        // e.g. id 5 against addressId "5". The id is then cleared to "" rather than null.
        if (currentAddressId == null || currentAddressId.equals(String.valueOf(id))) {
            addOrderAddressLayout.setVisibility(View.VISIBLE);
            orderAddressLayout.setVisibility(View.GONE);
            waitPayRequest.setAddressId("");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onCreateOrderSuccess(TRTJKApiOrderCreateResponseBean data) {
        // A null response does nothing, so the screen simply stays open.
        if (data != null){
            OrderPaymentRequestParam param = new OrderPaymentRequestParam();
            param.setAppId("YOUR_APP_ID");
            param.setSign("test");
            // The cashier base URL is the configured server plus /cashier, with a fixed fallback
            // when no server is configured.
            param.setBaseUrl(ApiConfig.SERVER != null ? ApiConfig.SERVER + "/cashier" : "http://cashier-uat.example");
            param.setOperationType("eigpay.esp.h5.cashier");
            OrderPaymentRequestDataParam dataParam = new OrderPaymentRequestDataParam();
            // Strips dashes, spaces and colons from the creation time, so a yyyy-MM-dd HH:mm:ss
            // value becomes yyyyMMddHHmmss.
            String bizTime = data.getCreateTime().replaceAll("-", "").
                    replaceAll(" ", "").replaceAll(":", "");
            dataParam.setVersion("1.5.0");
            dataParam.setPrePayId(data.getPayNo());
            dataParam.setBizTime(bizTime);
            param.setRequestData(dataParam);

            // The parameter object is serialized to JSON for the gateway, and the gateway's
            // callback decides where to go next.
            MobileGateWay.pay(this, new Gson().toJson(param), new GetDataCallBack() {
                @Override
                public void onSuccess(String str) {
                    super.onSuccess(str);
                    // Service orders return to the main screen and cart orders to the mall main
                    // screen; the confirm screen finishes either way.
                    if (serviceOrderPreview != null){
                        //直接跳主页
                        ARouter.getInstance().build("/main/main_act").navigation();
                    }else {
                        ARouter.getInstance().build("/module_mall/mall_main_modify").navigation();
                    }
                    OrderConfirmActivity.this.finish();
                }

                @Override
                public void onFailure() {
                    // On failure nothing beyond the superclass runs, so the user stays here and
                    // can submit again.
                    super.onFailure();
                }
            });

        }
    }

    @Override
    public void onServiceOrderSuccess(TRTJKApiResultOrderServiceBean data) {
        // Same payment hand-off as onCreateOrderSuccess, except that the prepay id comes from
        // getPrePayOrderID().
        if (data != null){
            OrderPaymentRequestParam param = new OrderPaymentRequestParam();
            param.setAppId("YOUR_APP_ID");
            param.setSign("test");
            param.setBaseUrl(ApiConfig.SERVER != null ? ApiConfig.SERVER + "/cashier" : "http://cashier-uat.example");
            param.setOperationType("eigpay.esp.h5.cashier");
            OrderPaymentRequestDataParam dataParam = new OrderPaymentRequestDataParam();
            String bizTime = data.getCreateTime().replaceAll("-", "").
                    replaceAll(" ", "").replaceAll(":", "");
            dataParam.setVersion("1.5.0");
            dataParam.setPrePayId(data.getPrePayOrderID());
            dataParam.setBizTime(bizTime);
            param.setRequestData(dataParam);

            MobileGateWay.pay(this, new Gson().toJson(param), new GetDataCallBack() {
                @Override
                public void onSuccess(String str) {
                    super.onSuccess(str);
                    // This path follows submitServiceOrder, which only runs when
                    // serviceOrderPreview is set, so it normally goes to the main screen.
                    if (serviceOrderPreview != null){
                        //直接跳主页
                        ARouter.getInstance().build("/main/main_act").navigation();
                    }else {
                        ARouter.getInstance().build("/module_mall/mall_main_modify").navigation();
                    }
                    OrderConfirmActivity.this.finish();
                }

                @Override
                public void onFailure() {
                    super.onFailure();
                }
            });

        }
    }

    @Override
    public void onCartOrderLoaded(TRTJKApiMallOrderFromShoppingCartRetBean cartOrder) {
        // A non-null order replaces the current one and rebinds the whole cart view, which
        // includes a new default-address request.
        if (cartOrder != null){
            this.shoppingCartOrder = cartOrder;
            bindCartOrder();
        }
    }

    @Override
    public void onShopListLoaded(List<TRTJKApiResultShopListBean> data) {
        // Needs deliverTypePicker to exist; it is created by bindCartOrder or on the first
        // delivery tap.
        deliverTypePicker.setShopList(data);
    }

    @Override
    public void onVatInvoiceLoaded(VatInvoiceBean data) {
        // invoiceDialog is created in initData before loadInvoiceInfo is called, so it exists when
        // this callback arrives.
        invoiceDialog.setVatInvoice(data);
    }

    /**
     * Builds the shop query from the cart lines and the selected address. It needs
     * shoppingCartOrder and selectedAddress to be set, which bindCartOrder ensures.
     */
    private TRTJKApiOrderConfirmShopListRequestParam buildShopListRequest() {
        TRTJKApiOrderConfirmShopListRequestParam tempRequest = new TRTJKApiOrderConfirmShopListRequestParam();
        List<TRTJKApiOrderConfirmShopListGoodsInfo> goodsList = new ArrayList<>();
        // One goods entry is added per cart line, copying only the sku id and the quantity.
        for (int i = 0; i < shoppingCartOrder.getGoodsList().size(); i++) {
            TRTJKApiOrderConfirmShopListGoodsInfo goodInfo = new TRTJKApiOrderConfirmShopListGoodsInfo();
            goodInfo.setSkuId((shoppingCartOrder.getGoodsList().get(i)).getSkuId());
            goodInfo.setGoodsNum(shoppingCartOrder.getGoodsList().get(i).getGoodsNum());
            goodsList.add(goodInfo);
        }
        tempRequest.setGoodsList(goodsList);
        /***
         * 未选中收货地址时 addressId 为 -1, 否则为选中的收货地址id
         */
        if (StringUtils.isEmpty(selectedAddress.getId()))
            tempRequest.setAddressId("-1");
        else
            tempRequest.setAddressId(selectedAddress.getId());
        return tempRequest;
    }

    @Override
    public void onAddressLoaded(AliObjectResult<TRTJKApiResultRecipientsAddressBean> data) {
        // An address result belongs to the cart layout, so the service address block is hidden.
        serviceAddressLayout.setVisibility(View.GONE);
        // A default address fills the row and becomes both selectedAddress and the request's
        // address, then triggers a shop-list query. With no address, the add prompt is shown
        // instead.
        if (data.getData() != null) {
            addOrderAddressLayout.setVisibility(View.GONE);
            orderAddressLayout.setVisibility(View.VISIBLE);

            receiveNameText.setText(data.getData().getName());
            receivePhoneText.setText(data.getData().getPhone());
            addressText.setText(data.getData().getAllAddress());
            selectedAddress = data.getData();
            waitPayRequest.setAddressId(data.getData().getId());
            ((OrderConfirmPresenter) getPresenter()).loadShopList(buildShopListRequest());
        } else {
            addOrderAddressLayout.setVisibility(View.VISIBLE);
            orderAddressLayout.setVisibility(View.GONE);
        }

        if (shopListRequest == null) {
            shopListRequest = new TRTJKApiOrderConfirmShopListRequestParam();
        }
        // Rebuilt after selectedAddress may have changed, so the delivery picker later receives a
        // request with the current address id or "-1".
        shopListRequest = buildShopListRequest();
    }

}

/*
 * Shows a single-choice dialog of two delivery types and, when pickup is chosen, a second dialog
 * listing the shops given to setShopList. The result reaches the caller only through
 * DeliverTypeListener, never as a return value. The preselected row follows the current
 * deliverType, so callers set it and the shop list before show. shopList never holds null, because
 * setShopList replaces null with an empty list.
 */
package com.alverel.app.mall.ui.order.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.alverel.app.mall.R;
import com.alverel.app.mall.ui.order.bean.TRTJKApiOrderConfirmShopListRequestParam;
import com.alverel.app.mall.ui.order.bean.TRTJKApiResultShopListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks how the order is delivered: FREE_EXPRESS (by courier, free) or SHOP_PICK (picked up at one
 * of the shops the screen loaded; a second list names them).
 */
public class DeliverTypePicker {

    /** success is false when pickup was asked for with no shop to pick up at. */
    public interface DeliverTypeListener {
        void onDeliverTypeSelected(Boolean success, String shopId, String deliverType);
    }

    private final Context context;
    private int orderSource;
    private String deliverType;
    private TRTJKApiOrderConfirmShopListRequestParam shopListRequest;
    /**
     * Starts empty so that pickShop works even if setShopList is never called; a pickup choice
     * then ends in the failure callback.
     */
    private List<TRTJKApiResultShopListBean> shopList = new ArrayList<>();
    private DeliverTypeListener listener;

    public DeliverTypePicker(Context context) {
        this.context = context;
    }

    /** 1 for a diet order, 2 for a cart order. */
    public void setOrderSource(int orderSource) {
        this.orderSource = orderSource;
    }

    public void setDeliverType(String deliverType) {
        this.deliverType = deliverType;
    }

    public void setShopListRequest(TRTJKApiOrderConfirmShopListRequestParam shopListRequest) {
        this.shopListRequest = shopListRequest;
    }

    public void setShopList(List<TRTJKApiResultShopListBean> shopList) {
        this.shopList = shopList == null ? new ArrayList<TRTJKApiResultShopListBean>() : shopList;
    }

    public void setDeliverTypeListener(DeliverTypeListener listener) {
        this.listener = listener;
    }

    public void show() {
        String[] types = {context.getString(R.string.free_express), context.getString(R.string.shop_pick)};
        // Any value other than SHOP_PICK, null included, preselects courier delivery (row 0); the
        // match ignores case.
        new AlertDialog.Builder(context)
                .setTitle(R.string.mall_deliver_type)
                .setSingleChoiceItems(types, "SHOP_PICK".equalsIgnoreCase(deliverType) ? 1 : 0,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The first dialog closes before the shop list opens, so the two
                                // are never on screen together.
                                dialog.dismiss();
                                // Row 0, courier delivery, finishes at once with no shop id; row 1
                                // goes on to the shop choice.
                                if (which == 0) {
                                    if (listener != null) listener.onDeliverTypeSelected(true, null, "FREE_EXPRESS");
                                } else {
                                    pickShop();
                                }
                            }
                        })
                .show();
    }

    private void pickShop() {
        // With no shop loaded, the callback reports failure and carries FREE_EXPRESS, so the
        // caller can keep courier delivery.
        if (shopList.isEmpty()) {
            if (listener != null) listener.onDeliverTypeSelected(false, null, "FREE_EXPRESS");
            return;
        }
        String[] names = new String[shopList.size()];
        for (int i = 0; i < names.length; i++) {
            // Each row shows the name and address on two lines, e.g. "Shop A\nNo. 5 Road"; the row
            // index is also the index into shopList.
            names[i] = shopList.get(i).getShopName() + "\n" + shopList.get(i).getAddress();
        }
        new AlertDialog.Builder(context)
                .setTitle(R.string.mall_pick_shop)
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            // The tapped row's shop id is sent with SHOP_PICK. shopList is read at
                            // tap time, so it must not change while this dialog is open.
                            listener.onDeliverTypeSelected(true, shopList.get(which).getShopId(), "SHOP_PICK");
                        }
                    }
                })
                .show();
    }
}

/*
 * Maps a refund status code to its localized label for CustomerServiceAdapter and
 * OrderGoodsAdapter2. A null status gives "" and an unknown code is returned unchanged.
 */
package com.alverel.app.mall.ui.order.adapter;

import android.content.Context;

import com.alverel.app.mall.R;

/**
 * The words for a refund's state.
 */
final class RefundStates {

    /**
     * A private constructor, since the class only holds the static label method.
     */
    private RefundStates() {
    }

    static String label(Context context, String status) {
        // Checked first because a switch on a null String throws NullPointerException.
        if (status == null) return "";
        // Matching is case-sensitive, unlike OrderListAdapter's upper-cased order status, so
        // "refund_apply" falls to the default and shows as is.
        switch (status) {
            case "REFUND_APPLY":
                return context.getString(R.string.refund_appling);
            case "REFUND_APPLY_DENY":
                return context.getString(R.string.refund_order_detail_state_deny);
            case "AUDIT_PASS":
                return context.getString(R.string.refund_order_state_audit_pass);
            case "WAIT_RETURN":
                return context.getString(R.string.refund_order_state_wait_return);
            case "RETURNING":
                return context.getString(R.string.refund_order_detail_state_returning);
            case "REFUND_CANCELED":
                return context.getString(R.string.refund_order_state_refund_cancel);
            case "REFUND_CLOSED":
                return context.getString(R.string.refund_order_state_refund_closed);
            case "REFUND_FAIL":
                return context.getString(R.string.refund_order_state_refund_fail);
            case "REFUND_SUCCESS":
                return context.getString(R.string.refund_order_state_refund_success);
            default:
                return status;
        }
    }
}

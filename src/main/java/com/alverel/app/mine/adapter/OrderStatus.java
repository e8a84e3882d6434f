package com.alverel.app.mine.adapter;

import com.alverel.app.mine.R;

/**
 * The order status codes of the service and doctor order lists, as text and as the list button's
 * label.
 */
final class OrderStatus {

    private OrderStatus() {
    }

    /** The status as a string resource; 0 for an unknown code. */
    static int text(String status, boolean doctor) {
        switch (status == null ? "" : status) {
            case "0": return R.string.not_book;
            case "1": return doctor ? R.string.my_doctor_order_status_wait_treatment : R.string.not_treat;
            case "2": return R.string.mine_status_done;
            case "3": return R.string.my_service_order_status_had_canceled;
            case "4": return R.string.my_service_order_status_had_closed;
            case "5": return R.string.my_service_order_status_had_timeout;
            case "6": return R.string.my_service_order_status_has_refund;
            case "9": return R.string.not_pay;
            default: return 0;
        }
    }
}

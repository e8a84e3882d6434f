/*
 * Shows a list of reason texts in a popup at the bottom of the screen. reasons and the adapter's
 * strings are parallel, so a tapped position indexes back into reasons to hand the full
 * RefundResonBean to the listener. The popup closes before the listener runs on a pick, and the
 * cancel text only closes it. show, showDialog and showPopup all just call showPopupWindow.
 */
package com.alverel.app.mall.ui.order.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alverel.app.framework.base.listener.OnViewClickListener;
import com.alverel.app.mall.R;
import com.alverel.app.mall.ui.product.bean.RefundResonBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A bottom popup listing reasons (to cancel an order or ask a refund); the one tapped goes to the
 * listener (as its first extra) and the popup closes.
 */
public class RefundReasonDialog extends razerdp.basepopup.BasePopupWindow {

    /**
     * Holds its own copy of the caller's list, so later changes to that list cannot shift
     * positions against the adapter.
     */
    private final List<RefundResonBean> reasons = new ArrayList<>();
    private final ArrayAdapter<String> adapter;
    private OnViewClickListener listener;

    public RefundReasonDialog(Context context) {
        super(context);
        setPopupGravity(Gravity.BOTTOM);
        // The adapter starts with its own resizable empty list, so clear and addAll in setReasons
        // can change it.
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<String>());
        ListView list = (ListView) findViewById(R.id.lv_refund_reasons);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismiss();
                if (listener != null) listener.onViewClick(view, reasons.get(position));
            }
        });
        findViewById(R.id.tv_refund_reason_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_refund_reason);
    }

    /**
     * Replaces rather than appends: both lists are cleared and refilled in the same order, and
     * null gives an empty list.
     */
    public void setReasons(List<RefundResonBean> reasons) {
        this.reasons.clear();
        if (reasons != null) this.reasons.addAll(reasons);
        List<String> texts = new ArrayList<>();
        for (RefundResonBean r : this.reasons) texts.add(r.getReason());
        adapter.clear();
        adapter.addAll(texts);
        adapter.notifyDataSetChanged();
    }

    /**
     * Does the same as setReasons.
     */
    public void setData(List<RefundResonBean> reasons) {
        setReasons(reasons);
    }

    public void setOnViewClickListener(OnViewClickListener listener) {
        this.listener = listener;
    }

    public void show() {
        showPopupWindow();
    }

    public void showDialog() {
        showPopupWindow();
    }

    public void showPopup() {
        showPopupWindow();
    }
}

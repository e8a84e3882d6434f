/*
 * setReasons copies the list and builds one radio button per reason, tagging each with its index
 * in reasons, so a checked button maps straight back to its bean. Confirm looks up the checked
 * button and passes reasons.get(tag) to the listener. With nothing checked, it shows a toast and
 * stays open. Cancel only closes the dialog.
 */
package com.alverel.app.mine.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.alverel.app.framework.base.listener.OnViewClickListener;
import com.alverel.app.framework.utils.ToastUtils;
import com.alverel.app.mine.data.ServiceRefundResonBean;
import com.alverel.app.mine.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a refund (or cancel) reason; confirm (tv_ok) hands the chosen reason to the listener as
 * the first argument and closes the dialog.
 */
public class RefundReasonDialog extends Dialog implements View.OnClickListener {

    private final RadioGroup group;
    private final List<ServiceRefundResonBean> reasons = new ArrayList<>();
    private OnViewClickListener listener;

    public RefundReasonDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.mine_dialog_refund_reason);
        AvatarPopup.atBottom(this);
        group = findViewById(R.id.rg_reasons);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_ok).setOnClickListener(this);
    }

    public void setReasons(List<ServiceRefundResonBean> list) {
        // Both the list and the buttons are cleared first, so a second call replaces the reasons
        // rather than adding to them. A null list leaves the dialog with no choices.
        reasons.clear();
        group.removeAllViews();
        if (list == null) return;
        reasons.addAll(list);
        for (int i = 0; i < reasons.size(); i++) {
            RadioButton button = new RadioButton(getContext());
            // The group reports the checked button by this id, and onClick looks the button up by
            // it again.
            button.setId(View.generateViewId());
            button.setTag(i);
            button.setText(reasons.get(i).getReason());
            // Padding is in pixels, not dp.
            button.setPadding(0, 16, 0, 16);
            group.addView(button);
        }
    }

    public void setReasonList(List<ServiceRefundResonBean> list) {
        setReasons(list);
    }

    public void setOnViewClickListener(OnViewClickListener listener) {
        this.listener = listener;
    }

    public void showDialog() {
        if (!isShowing()) show();
    }

    public void dismissDialog() {
        if (isShowing()) dismiss();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_ok) {
            // getCheckedRadioButtonId is -1 when nothing is checked. findViewById(-1) finds no
            // view, which lands in the null branch.
            View checked = group.findViewById(group.getCheckedRadioButtonId());
            if (checked == null) {
                ToastUtils.show("请选择原因");
                return;
            }
            dismissDialog();
            // The dialog closes before the listener runs. The tag is the index set in setReasons:
            // the third button carries 2 and yields reasons.get(2).
            if (listener != null) listener.onViewClick(v, reasons.get((Integer) checked.getTag()));
        } else {
            dismissDialog();
        }
    }
}

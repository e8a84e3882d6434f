/*
 * Wraps a DietCountSelectCountView. Each change in the count is copied into times, and the confirm
 * view dismisses the dialog and then reports times to the listener. The service is fixed at
 * construction, and only its name is shown.
 */
package com.alverel.app.exclusive.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.alverel.app.exclusive.R;
import com.alverel.app.exclusive.data.ServiceInfoRetBean;
import com.alverel.app.exclusive.ui.DietCountSelectCountView;
import com.alverel.app.framework.base.listener.OnViewClickListener;

/**
 * Picks the number of sessions of a service (at least 1; the count view starts at 1): the confirm
 * button passes the number to the listener as args[0] (an Integer) and closes the dialog.
 */
public class TimesDialog extends Dialog {

    private final ServiceInfoRetBean serviceInfo;
    private OnViewClickListener listener;
    /**
     * Starts at 1 to match where the count view starts, so confirming without touching the counter
     * reports 1.
     */
    private int times = 1;

    public TimesDialog(Context context, ServiceInfoRetBean serviceInfo) {
        super(context);
        this.serviceInfo = serviceInfo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_times);
        // A null service leaves the name text as the layout has it.
        if (serviceInfo != null) {
            ((TextView) findViewById(R.id.tv_times_service)).setText(serviceInfo.getSrvName());
        }
        ((DietCountSelectCountView) findViewById(R.id.count_times)).setOnAmountChangeListener(
                new DietCountSelectCountView.OnAmountChangeListener() {
                    @Override
                    public void onAmountChanged(View view, int amount) {
                        // Only the last amount the count view reported is kept; confirm sends that
                        // value.
                        times = amount;
                    }
                });
        findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss runs before the listener, so the dialog is already closing when the
                // listener acts on the number.
                dismiss();
                // With no listener set, confirm only closes the dialog.
                if (listener != null) listener.onViewClick(v, times);
            }
        });
    }

    public void setOnViewClickListener(OnViewClickListener listener) {
        this.listener = listener;
    }

    public void showDialog() {
        if (!isShowing()) show();
    }
}

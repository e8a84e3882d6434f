package com.alverel.app.framework.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.alverel.app.framework.R;
import com.alverel.app.framework.base.listener.OnViewClickListener;

/**
 * 确认对话框: a message with a cancel and a confirm button (R.layout.dialog_confirm: tv_title,
 * tv_cancel, tv_ok). A click on either button goes to the listener with that button as the view;
 * the listener decides whether to dismiss. Without a listener, either button just closes it.
 */
public class ConfirmDialog extends Dialog implements View.OnClickListener {

    private final String title;
    private final String cancelText;
    private final String okText;

    private OnViewClickListener listener;

    public ConfirmDialog(Context context, String title, String cancelText, String okText) {
        super(context);
        this.title = title;
        this.cancelText = cancelText;
        this.okText = okText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_confirm);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        TextView cancelView = findViewById(R.id.tv_cancel);
        TextView okView = findViewById(R.id.tv_ok);
        cancelView.setText(cancelText);
        okView.setText(okText);
        cancelView.setOnClickListener(this);
        okView.setOnClickListener(this);
    }

    /**
     * Replaces the previous listener.
     */
    public void setOnViewClickListener(OnViewClickListener listener) {
        this.listener = listener;
    }

    public void showDialog() {
        if (!isShowing()) {
            show();
        }
    }

    public void dismissDialog() {
        if (isShowing()) {
            dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onViewClick(v);
        } else {
            dismiss();
        }
    }
}

/*
 * Confirmation popup that asks whether a customer has arrived at the store. It reuses the
 * booking-cancel layout and relabels its description and two buttons. Clicks on either button go
 * unchanged to the listener set through setOnViewClickListener, so the caller tells the buttons
 * apart by view id and decides whether to dismiss.
 */
package com.alverel.app.main.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alverel.app.framework.base.listener.ViewClickListener;
import com.alverel.app.main.R;

import razerdp.basepopup.BasePopupWindow;

public class ArrivalConfirmPopup extends BasePopupWindow implements View.OnClickListener {
    private ViewClickListener listener;

    public ArrivalConfirmPopup(Context context) {
        super(context);
        initViews();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_booking_cancle);
    }


    @Override
    public void onClick(View v) {
        // Until a listener is set, clicks are ignored and nothing here closes the popup.
        if (listener != null) {
            listener.onViewClick(v);
        }
    }

    private void initViews(){
        TextView tvDesc = (TextView) findViewById(R.id.tv_desc);
        tvDesc.setText("您确认客户已到店了吗？");
        // tv_look_book becomes the "not arrived" button and tv_back_home the "arrived" button; the
        // ids keep their layout names.
        TextView tvCancel = (TextView) findViewById(R.id.tv_look_book);
        tvCancel.setText("未到店");
        TextView tvConfirm = (TextView) findViewById(R.id.tv_back_home);
        tvConfirm.setText("已到店");
        findViewById(R.id.tv_look_book).setOnClickListener(this);
        findViewById(R.id.tv_back_home).setOnClickListener(this);
    }

    public void setOnViewClickListener(ViewClickListener listener){
        this.listener = listener;
    }
}

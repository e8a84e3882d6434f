package com.alverel.app.mine.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.alverel.app.framework.base.listener.OnViewClickListener;
import com.alverel.app.mine.R;

/**
 * Where the new avatar comes from: camera (tv_camera), album (tv_album) or cancel (tv_cancel); the
 * taps go to one listener, which tells them apart by id.
 */
public class AvatarPopup extends Dialog implements View.OnClickListener {

    private OnViewClickListener listener;

    public AvatarPopup(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.mine_popup_avatar);
        atBottom(this);
        findViewById(R.id.tv_camera).setOnClickListener(this);
        findViewById(R.id.tv_album).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    /** A full-width sheet at the bottom of the screen. */
    static void atBottom(Dialog dialog) {
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setOnViewClickListener(OnViewClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) listener.onViewClick(v);
    }
}

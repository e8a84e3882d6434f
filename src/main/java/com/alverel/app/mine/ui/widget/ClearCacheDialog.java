package com.alverel.app.mine.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.alverel.app.framework.base.listener.OnViewClickListener;
import com.alverel.app.mine.R;

/**
 * Asks before the cache is cleared; cancel (tv_cancel) and ok (tv_ok) go to one listener, which
 * tells them apart by id.
 */
public class ClearCacheDialog extends Dialog implements View.OnClickListener {

    private OnViewClickListener listener;

    public ClearCacheDialog(Context context) {
        super(context);
        setContentView(R.layout.mine_dialog_clear_cache);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_ok).setOnClickListener(this);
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
        if (listener != null) listener.onViewClick(v);
    }
}

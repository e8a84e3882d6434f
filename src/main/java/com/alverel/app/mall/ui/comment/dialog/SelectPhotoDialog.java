/*
 * Shows a two-item list dialog and reports the tapped item to one listener; Cancel or an outside
 * tap closes it without calling the listener.
 */
package com.alverel.app.mall.ui.comment.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.alverel.app.mall.R;

/**
 * Where a picture comes from: the album (true) or the camera (false).
 */
public class SelectPhotoDialog {

    public interface OnSelectListener {
        void onSelect(Boolean isPicture);
    }

    private final Activity activity;
    /**
     * Read at tap time, so it may be set after showDialog.
     */
    private OnSelectListener listener;

    public SelectPhotoDialog(Activity activity) {
        this.activity = activity;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public void showDialog() {
        String[] items = {activity.getString(R.string.mall_photo_album), activity.getString(R.string.mall_photo_camera)};
        new AlertDialog.Builder(activity).setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which is the tapped item's index in items: 0 (album) gives true, 1 (camera)
                // gives false; with no listener set the tap only closes the dialog.
                if (listener != null) listener.onSelect(which == 0);
            }
        }).setNegativeButton(R.string.cancle, null).show();
    }
}

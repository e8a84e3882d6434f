/*
 * Builds a full-width dialog anchored to the bottom of the screen, with a title, cancel and
 * confirm buttons and a slot for one caller-supplied view. The first getDialog call inflates the
 * layout and binds the views. setTitle and setContent work only after that, because the view
 * fields are null until then. Confirm calls the listener and then closes the dialog.
 */
package com.alverel.app.main.dialog;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alverel.app.main.R;

public class BottomDialog implements View.OnClickListener {
    private LinearLayout topPart;
    private LinearLayout bottomPart;
    private TextView cancelView;
    private TextView titleView;
    private TextView confirmView;
    private AlertDialog dialog;
    private ConfirmListener listener;

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    public void bindViews() {
        topPart = dialog.getWindow().findViewById(R.id.llDialogTopPart);
        cancelView = dialog.getWindow().findViewById(R.id.tvDialogCancle);
        titleView = dialog.getWindow().findViewById(R.id.tvDialogTitle);
        confirmView = dialog.getWindow().findViewById(R.id.tvDialogConfirm);
        bottomPart = dialog.getWindow().findViewById(R.id.llDialogBottomPart);

        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
    }

    public void setContent(View view) {
        // Clears earlier content so the slot holds exactly one view.
        bottomPart.removeAllViews();
        bottomPart.addView(view);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    private Activity activity;

    public BottomDialog(Activity context) {
        activity = context;
    }

    /**
     * show() comes before setContentView, and bindViews after it, since views are looked up in the
     * window only once the content layout is set.
     */
    private void createDialog() {
        dialog = new AlertDialog.Builder(activity, R.style.MaskDialog).create();

        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;        //设置窗口宽度为充满全屏
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;        //设置窗口高度为包裹内容
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);//可设置dialog的位置
        window.setWindowAnimations(R.style.dialog_anim); //动画效果

        dialog.show();
        dialog.getWindow().setContentView(R.layout.bottom_show_dialog);

        bindViews();
        // 外面触摸 AlertDialog ，是否隐藏
        dialog.setCanceledOnTouchOutside(true);
    }

    /**
     * On later calls the existing dialog is dismissed and returned rather than shown, so the
     * caller must call show() to display it again.
     */
    public AlertDialog getDialog() {

        if (dialog != null) {
            dialog.dismiss();
            return dialog;
        }
        createDialog();
        return dialog;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tvDialogCancle) {
            dialog.dismiss();
        } else if (view.getId() == R.id.tvDialogConfirm) {
            if (listener != null) {
                listener.onConfirm();
                dialog.dismiss();
            }
        }
    }

    public interface ConfirmListener {
        void onConfirm();
    }
}

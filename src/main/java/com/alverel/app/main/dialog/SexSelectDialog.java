/*
 * Presents a bottom-anchored dialog with male and female image toggles, seeded from a gender code
 * passed at construction, and reports the chosen label to a ViewClickListener. getDialog builds,
 * shows and binds the window on first use. After that, sex holds the current label, and each
 * toggle tap updates both images and that field. Cancel and OK both notify the listener if one is
 * set, and always close the dialog.
 */
package com.alverel.app.main.dialog;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.alverel.app.framework.base.listener.ViewClickListener;
import com.alverel.app.main.R;

public class SexSelectDialog implements View.OnClickListener {

    private AlertDialog dialog;
    ImageView maleImage;
    ImageView femaleImage;
    String sex = "";
    private String gender;
    private ViewClickListener listener;
    private Activity activity;

    public SexSelectDialog(Activity context, String gender) {
        activity = context;
        this.gender = gender;
    }

    public void bindViews() {
        maleImage = dialog.getWindow().findViewById(R.id.iv_male);
        femaleImage = dialog.getWindow().findViewById(R.id.iv_female);
        femaleImage.setOnClickListener(this);
        maleImage.setOnClickListener(this);
        // MALE maps to 男, FEMALE to 女, and any other value, null included, falls back to 男; the
        // images are not changed here, so their starting look comes from the layout.
        if ("MALE".equals(gender)) {
            sex = "男";
        } else if ("FEMALE".equals(gender)) {
            sex = "女";
        } else {
            sex = "男";
        }
        dialog.getWindow().findViewById(R.id.tv_cancel).setOnClickListener(this);
        dialog.getWindow().findViewById(R.id.tv_ok).setOnClickListener(this);
    }

    private void createDialog() {
        dialog = new AlertDialog.Builder(activity, R.style.MaskDialog).create();

        Window window = dialog.getWindow();
        // Leaves 100 pixels of padding below the content at the bottom of the window.
        window.getDecorView().setPadding(0, 0, 0, 100);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);//可设置dialog的位置
        window.setWindowAnimations(R.style.dialog_anim); //动画效果

        dialog.show();
        dialog.getWindow().setContentView(R.layout.mine_popup_personal_sex_set);

        bindViews();
        // 外面触摸 AlertDialog ，是否隐藏
        dialog.setCanceledOnTouchOutside(true);
    }

    /**
     * Later calls dismiss and return the same dialog, keeping the current sex selection.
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
        if (R.id.iv_male == view.getId()) {
            // Tapping the option already selected returns early; for example, built with FEMALE,
            // sex is 女, so a female tap does nothing while a male tap swaps the images and sets 男.
            if (TextUtils.equals("男", sex)) {
                return;
            }
            maleImage.setImageResource(R.mipmap.ic_mine_rb_hightlight);
            femaleImage.setImageResource(R.mipmap.ic_mine_rb_nomal);
            sex = "男";
        } else if (R.id.iv_female == view.getId()) {
            if (TextUtils.equals("女", sex)) {
                return;
            }
            femaleImage.setImageResource(R.mipmap.ic_mine_rb_hightlight);
            maleImage.setImageResource(R.mipmap.ic_mine_rb_nomal);
            sex = "女";
        } else if (R.id.tv_cancel == view.getId()) {
            if (listener != null) {
                listener.onViewClick(view);
            }
            dialog.dismiss();
        } else if (R.id.tv_ok == view.getId()) {
            if (listener != null) {
                // OK passes the selected label, while cancel uses the overload without it.
                listener.onViewClick(view, sex);
            }
            dialog.dismiss();
        }
    }

    public void setOnViewClickListener(ViewClickListener viewClickListener) {
        listener = viewClickListener;
    }
}

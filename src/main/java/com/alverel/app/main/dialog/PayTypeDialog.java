/*
 * Shows a bottom-anchored dialog for choosing between two payment rows, each with a radio button,
 * and reports the choice through PayTypeListener when confirm is tapped. Construction only stores
 * the activity. The first getDialog call builds, shows and binds the window, so onClick relies on
 * getDialog having run. Tapping a row checks its radio and unchecks the other, so the code itself
 * keeps the two radios exclusive.
 */
package com.alverel.app.main.dialog;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alverel.app.main.R;

public class PayTypeDialog implements View.OnClickListener {
    private LinearLayout wechatLayout;
    private LinearLayout aliLayout;
    private RadioButton wechatRadio;
    private RadioButton aliRadio;
    private AlertDialog dialog;
    private PayTypeListener listener;

    public void setListener(PayTypeListener listener) {
        this.listener = listener;
    }

    public void bindViews() {
        wechatLayout=dialog.getWindow().findViewById(R.id.llWechat);
        aliLayout=dialog.getWindow().findViewById(R.id.llAli);
        wechatRadio=dialog.getWindow().findViewById(R.id.rbWechat);
        aliRadio =dialog.getWindow().findViewById(R.id.rbAli);
        confirmView = dialog.getWindow().findViewById(R.id.confirmPay);
        wechatLayout.setOnClickListener(this);
        aliLayout.setOnClickListener(this);
        confirmView.setOnClickListener(this);
    }

    private TextView confirmView;


    private Activity activity;

    public PayTypeDialog(Activity context) {
        activity = context;
    }

    /**
     * The window is shown before its content view is set, and bindViews must follow setContentView
     * because it finds views inside that layout.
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
        dialog.getWindow().setContentView(R.layout.bottom_select_pay_dialog);

        bindViews();
        // 外面触摸 AlertDialog ，是否隐藏
        dialog.setCanceledOnTouchOutside(true);
    }

    /**
     * After the first call the dialog is dismissed and handed back without being shown again.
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
        if(view.getId()==R.id.confirmPay){
            // Without a listener the confirm tap is ignored and the dialog stays open.
            if(listener!=null){
                // The wechat radio maps to payType 0 and the ali radio to 1; if neither is
                // checked, no callback fires but the dialog still closes.
                if(wechatRadio.isChecked()){
                    listener.onPayTypeSelected(0);
                }else if(aliRadio.isChecked()){
                    listener.onPayTypeSelected(1);
                }
                dialog.dismiss();
            }
        }else if(view.getId()==R.id.llWechat){
            wechatRadio.setChecked(true);
            aliRadio.setChecked(false);
        }else if(view.getId()==R.id.llAli){
            aliRadio.setChecked(true);
            wechatRadio.setChecked(false);
        }
    }

    public interface PayTypeListener {
        void onPayTypeSelected(int payType);
    }
}

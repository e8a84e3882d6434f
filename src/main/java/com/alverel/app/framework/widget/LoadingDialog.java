/*
 * A full-screen loading spinner shown as a DialogFragment: onCreate makes it not cancelable and
 * title-less, onCreateView builds a FrameLayout with a centred ProgressBar in code, and onStart,
 * once the dialog window exists, makes that window transparent and undimmed. The page beneath
 * stays visible, but the user cannot dismiss the spinner, so the page that showed it must close
 * it.
 */
package com.alverel.app.framework.widget;

import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Loading 对话框: a spinner on a transparent window that a back press does not close (the page
 * dismisses it through LoadingDialogUtils when its request ends). Built in code, no layout.
 */
public class LoadingDialog extends DialogFragment {

    public static LoadingDialog newInstance() {
        return new LoadingDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back presses do not cancel it, so it stays until it is dismissed in code.
        setCancelable(false);
        // setStyle only affects a dialog created after it, and onCreate runs before the dialog is
        // built.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without an inflated layout, the root takes the spinner's size rules from the
        // LayoutParams below.
        FrameLayout root = new FrameLayout(inflater.getContext());
        ProgressBar progressBar = new ProgressBar(inflater.getContext());
        root.addView(progressBar, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog is null when the fragment is shown embedded rather than as a dialog, hence the
        // checks.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Clearing the background and the dim leaves only the spinner visible over the
                // page.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setDimAmount(0f);
            }
            dialog.setCanceledOnTouchOutside(false);
        }
    }
}

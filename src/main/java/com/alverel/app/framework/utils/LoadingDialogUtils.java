/*
 * Keeps at most one loading dialog per Activity. showLoadingDialog first dismisses whatever is
 * registered for that Activity, then creates, registers and shows a new one. dismissLoadingDialog
 * looks the entry up by the Activity's hash code and removes it. A date parser and a success/error
 * callback interface sit alongside.
 */
package com.alverel.app.framework.utils;

import android.app.Activity;
import android.app.DialogFragment;
import android.util.SparseArray;

import com.alverel.app.framework.widget.LoadingDialog;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Loading加载工具类
 *
 */
public class LoadingDialogUtils {

    /**
     * Keyed by Activity.hashCode(); the weak references mean this map does not keep a dialog
     * alive.
     */
    static SparseArray<WeakReference<DialogFragment>> dialogRefs = new SparseArray<>();

    /**
     * 格式化时间字符串，并转为毫秒 yyyy-MM-dd
     */
    public static long parseDateToMillis(String date) {

        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Date d = null;
        try {
            d = df.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            d = null;
        }
        // Returns 0 when parsing fails.
        return d == null ? 0 : d.getTime();
    }

    public interface ResultCallback {

        /**
         * 成功
         * 
         * @param data 返回的数据
         */
        void onSuccess(Object data);

        /**
         * 失败
         * 
         * @param data 返回的数据
         */
        void onError(Object data);
    }

    /**
     * 显示加载对话框，同一 Activity 之前显示的对话框会先关闭
     */
    public static LoadingDialog showLoadingDialog(Activity activity, String msg) {
        LoadingDialog dialog = null;
        try {
            dismissLoadingDialog(activity);
            dialog = LoadingDialog.newInstance();
            // Replaces any earlier entry stored under this Activity's hash code.
            dialogRefs.put(activity.hashCode(), new WeakReference<DialogFragment>(dialog));
            dialog.show(activity.getFragmentManager(), null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dialog;
    }


    public static void dismissLoadingDialog(Activity activity) {
        if (activity == null)
            return;
        WeakReference<DialogFragment> dialogWeakRef = dialogRefs.get(activity.hashCode());
        if (dialogWeakRef != null) {
            DialogFragment dialog = dialogWeakRef.get();
            if (dialog != null) {
                dialog.dismiss();
                // The entry is removed only after a live dialog is dismissed; a cleared reference
                // stays until the next put for that key overwrites it.
                dialogRefs.remove(activity.hashCode());
            }
        }
    }

}

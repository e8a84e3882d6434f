/*
 * Opens the user's mail app on a new message to a given address, and shows a toast instead when no
 * app can take it.
 */
package com.alverel.app.mine.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.utils.ToastUtils;

public class LinkUsPresenter extends BasePresenter<LinkUsView> {

    private final Context context;

    public LinkUsPresenter(Context context) {
        super(context);
        this.context = context;
    }

    /** Opens the user's mail app on a new mail to address. */
    public void sendEmail(String address) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address));
        // Needed because the stored Context may not be an Activity, and starting a screen from a
        // non-Activity context requires this flag.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.show("未找到邮件应用");
        }
    }
}

/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize.ShareAction), which no registry serves: a
 * share of text or a web page to one platform. No share platform SDK is present, so share()
 * reports onStart and then onError (platform not installed, or not available) to the callback.
 */
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    private final Activity mActivity;
    private SHARE_MEDIA mPlatform;
    private String mText;
    private UMWeb mWeb;
    private UMShareListener mListener;

    public ShareAction(Activity activity) {
        mActivity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
        return this;
    }

    public ShareAction withText(String text) {
        mText = text;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        mWeb = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        mListener = listener;
        return this;
    }

    public void share() {
        if (mListener == null) {
            return;
        }
        mListener.onStart(mPlatform);
        boolean installed = UMShareAPI.get(mActivity).isInstall(mActivity, mPlatform);
        mListener.onError(mPlatform, new Throwable(installed
                ? "2008 错误码：分享平台不可用 " + mPlatform
                : "2008 错误码：没有安装应用 " + mPlatform));
    }
}

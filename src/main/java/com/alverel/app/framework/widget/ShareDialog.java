/*
 * Shows a bottom-anchored dialog with a grid of share targets and passes the chosen platform to
 * the Umeng share SDK. newInstance stores the share type and texts as fragment arguments.
 * onCreateView reads them back, configures the dialog and wires the cancel, key and grid
 * listeners, and onStart then sizes the window. A grid tap maps the position to a platform, shares
 * either plain text or a web link, then dismisses. SDK calls use the activity held in the static
 * activityRef, and callers set the callback interface through showWithListener.
 */
package com.alverel.app.framework.widget;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.alverel.app.framework.R;
import com.alverel.app.framework.adapter.ShareTargetAdapter;
import com.alverel.app.framework.utils.DensityUtils;
import com.alverel.app.framework.utils.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.lang.ref.WeakReference;

/**
 * 平台分享弹窗对话框。
 */
public class ShareDialog extends DialogFragment {
    
    private final static String TAG = "ShareDialog";

    /**
     * The share type picks, on a grid tap, between sharing content as text alone and sharing a
     * link with title, description and optional thumbnail.
     */
    public static final int TYPE_TEXT = 0;
    public static final int TYPE_WEB = 1;

    /**
     * Filled from the arguments by readArguments; when thumb is null the web share has no
     * thumbnail.
     */
    private String thumb, url, title, content;
    private TextView cancelView;
    private GridView shareGrid;
    private int shareType;
    /**
     * Both are captured in onCreateView and used by readArguments, bindListeners and onStart, so
     * those run only after it.
     */
    private Window window;
    private Dialog dialog;
    private ShareActionListener listener;

    //Share SDK相关配置
    private UMWeb webMedia;              //友盟的Url媒体类
    /**
     * Static and weak: it is shared by all instances, so the most recently created dialog decides
     * which activity every dialog shares from (set again in onCreate, so a dialog the system
     * recreates shares from its new activity). get() returns null once that activity is collected.
     */
    private static WeakReference<Activity> activityRef;

    /**
     * Defaults used by the three-argument newInstance.
     */
    private static final String DEFAULT_TITLE = "一站式亚健康解决方案";
    private static final String DEFAULT_CONTENT = "传统中医理论+创新性饮食调养，帮您调理亚健康状态，快来试试！！！";
    private static final String DEFAULT_URL = "http://203.0.113.10/share";

    /**
     * The text argument becomes the thumbnail source, while title, content and URL take the
     * defaults.
     */
    public static ShareDialog newInstance(Activity activity, int shareType, String text) {
        return newInstance(activity, shareType, DEFAULT_TITLE, DEFAULT_CONTENT, DEFAULT_URL, text);
    }
    
    public static ShareDialog newInstance(Activity activity, int shareType, String title, String content, String url, String thumb) {
        // Set before the fragment is attached so a static reference exists from the start; the
        // arguments below survive recreation, but this field is refreshed in onCreate.
        activityRef = new WeakReference<>(activity);

        ShareDialog shareDialog = new ShareDialog();
        Bundle args = new Bundle();

        args.putInt("INTENT_EXTRA_KEY_SHARE_TYPE", shareType);
        args.putString("INTENT_EXTRA_KEY_SHARE_TITLE", title);
        args.putString("INTENT_EXTRA_KEY_SHARE_CONTENT", content);
        args.putString("INTENT_EXTRA_KEY_SHARE_URL", url);
        args.putString("INTENT_EXTRA_KEY_SHARE_THUMB", thumb);
        shareDialog.setArguments(args);

        return shareDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityRef = new WeakReference<>(getActivity());
        // The style is set here because the dialog is built after onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_fragment);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        dialog = getDialog(); //注意：该对象不能在onCreate()使用!!!
        window = dialog.getWindow();
        
        View view = inflater.inflate(R.layout.dialog_share, container, false);
        shareGrid = view.findViewById(R.id.gv_share);
        cancelView = view.findViewById(R.id.tv_dialog_share_cancel);

        // readArguments needs dialog, window and shareGrid set above, and bindListeners needs
        // cancelView too.
        readArguments();
        bindListeners();

        return view;
    }

    private void readArguments() {
        Bundle bundle = getArguments();

        shareType = bundle.getInt("INTENT_EXTRA_KEY_SHARE_TYPE");
        title = bundle.getString("INTENT_EXTRA_KEY_SHARE_TITLE");
        content = bundle.getString("INTENT_EXTRA_KEY_SHARE_CONTENT");
        url = bundle.getString("INTENT_EXTRA_KEY_SHARE_URL");
        thumb = bundle.getString("INTENT_EXTRA_KEY_SHARE_THUMB");

        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); //位于window.setLayout(w, h)之前
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); //无背景框

        ShareTargetAdapter adapter = new ShareTargetAdapter(getActivity());
        shareGrid.setAdapter(adapter);
    }

    /**
     * Only onStart reaches the caller's listener; a successful share dismisses the dialog, while
     * errors and cancels are just logged.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            //分享开始的回调
            Log.e(TAG, "分享开始：platform----" + platform);
            // A dialog the system recreated has no listener until showWithListener runs again.
            if (listener != null) {
                listener.onShareStart();
            }
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.e(TAG, "分享成功：platform----" + platform);
            dismiss();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if (t != null) {
                Log.e(TAG, "分享出错：throw----" + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Log.e(TAG, "分享取消：platform----" + platform);
        }

    };
    
    private void bindListeners() {
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Consumes Back and Home key events, so the Back key does not close the dialog;
                // the cancel view or an outside touch still does.
                return keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME;
            }
        });

        shareGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // Fires on every tap, before the platform check below, even when WeChat turns out
                // to be missing.
                if (listener != null) {
                    listener.onItemSelected();
                }

                SHARE_MEDIA target = null;

                // Positions 0, 1 and 2 map to Sina Weibo, WeChat and WeChat Moments; any other
                // position leaves target null, so nothing is shared and the dialog stays open.
                switch (position) {
                    case 0: //微博
                        target = SHARE_MEDIA.SINA;
                        break;
                    case 1: //微信
                        // Both WeChat targets check that the WeChat app is installed; if not, a
                        // toast is shown and the method returns without dismissing.
                        if (UMShareAPI.get(activityRef.get()).isInstall(activityRef.get(), SHARE_MEDIA.WEIXIN)) {
                            target = SHARE_MEDIA.WEIXIN;
                        } else {
                            ToastUtils.show("您当前未安装微信，请安装后重试！！！");
                            return;
                        }
                        break;
                    case 2: //朋友圈
                        if (UMShareAPI.get(activityRef.get()).isInstall(activityRef.get(), SHARE_MEDIA.WEIXIN)) {
                            target = SHARE_MEDIA.WEIXIN_CIRCLE;
                        } else {
                            ToastUtils.show("您当前未安装微信，请安装后重试！！！");
                            return;
                        }
                        break;
                }

                if (target != null) {
                    // A shareType other than the two constants shares nothing but still dismisses.
                    switch (shareType) {
                        case TYPE_TEXT:
                            shareAsText(target);
                            break;
                        case TYPE_WEB:
                            // The link media is rebuilt on each tap from the stored arguments.
                            webMedia = new UMWeb(url);
                            webMedia.setTitle(title);
                            webMedia.setDescription(content);
                            if (thumb != null)
                                webMedia.setThumb(new UMImage(activityRef.get(), thumb));
                            shareAsWeb(target);
                            break;
                    }

                    // The dialog closes as soon as the share is handed to the SDK, without waiting
                    // for its callbacks.
                    dismiss();
                }
            }
        });
    }

    /**
     * Shares only the content string, with shareListener receiving the SDK callbacks.
     */
    private void shareAsText(SHARE_MEDIA target) {
        new ShareAction(activityRef.get())
                .setPlatform(target)
                .withText(content)
                .setCallback(shareListener)
                .share();
    }

    /**
     * Shares the webMedia built in the tap handler, so that must be set before this runs.
     */
    private void shareAsWeb(SHARE_MEDIA target) {
        new ShareAction(activityRef.get())
                .setPlatform(target)
                .withMedia(webMedia)
                .setCallback(shareListener)
                .share();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Anchors the window to the bottom at full screen width and 150 dp height each time the
        // dialog starts.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(DensityUtils.getScreenWidth(getActivity()), DensityUtils.dpToPx(getActivity(), 150.0F));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the SDK instance tied to the held activity when the fragment is destroyed.
        UMShareAPI.get(activityRef.get()).release();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the SDK so it can complete platform flows that return
        // through an activity result.
        UMShareAPI.get(activityRef.get()).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 显示该弹窗
     *
     * @param listener 平台列表选中事件的回调方法。
     */
    public void showWithListener(ShareActionListener listener, FragmentManager manager, String tag) {
        // The listener is stored even when no new dialog is shown; the tag lookup keeps a second
        // fragment with the same tag from being added.
        this.listener = listener;
        if (manager.findFragmentByTag(tag) == null) {
            super.show(manager, tag);
        }
    }

    /**
     * onItemSelected fires on every grid tap, and onShareStart when the SDK reports that a share
     * has begun.
     */
    public interface ShareActionListener {
        void onShareStart();

        void onItemSelected();
    }

}

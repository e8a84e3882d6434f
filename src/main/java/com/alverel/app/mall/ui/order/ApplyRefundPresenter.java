/*
 * Drives the refund screen on top of BaseOrderPresenter. It loads the reasons for a type, sends
 * the request with the chosen reason, text and picture paths, and starts the camera or passes
 * album picks to the view.
 */
package com.alverel.app.mall.ui.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.alverel.app.framework.utils.ToastUtils;
import com.alverel.app.mall.api.MallApi;
import com.alverel.app.mall.ui.product.bean.RefundResonBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Returning a received goods for a refund: the reasons, the pictures, the request.
 */
public class ApplyRefundPresenter extends BaseOrderPresenter<ApplyRefundView> {

    /** Request code of the camera. */
    static final int REQUEST_CAMERA = 2;

    public ApplyRefundPresenter(Context context) {
        super(context);
    }

    public void loadRefundReasons(String type) {
        // No null check of getView() is needed here because loadReasons calls answer only while
        // the view is attached.
        loadReasons(type, new Answer<List<RefundResonBean>>() {
            @Override
            public void on(List<RefundResonBean> data) {
                getView().showRefundReasons(data);
            }
        });
    }

    public void submitRefundApply(String childOrderId, String reasonId, String explain, List<String> imagePaths) {
        Map<String, Object> body = new HashMap<>();
        body.put("childOrderId", childOrderId);
        body.put("reasonId", reasonId);
        body.put("explain", explain);
        // The paths are copied into a new list, so later changes to the caller's list do not touch
        // the body. A null list throws NullPointerException.
        body.put("images", new ArrayList<>(imagePaths));
        request(MallApi.get().applyRefund(MallApi.member(), body), new Answer<Object>() {
            @Override
            public void on(Object data) {
                getView().onRefundSubmitted();
            }
        });
    }

    public void openCamera(Activity activity) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // If no app can take the picture, the camera is not started and a toast is shown instead.
        // Otherwise the picture comes back to the activity with REQUEST_CAMERA.
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            ToastUtils.show("没有可用的相机");
            return;
        }
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    /** The pictures chosen in the album. */
    public void handleAlbumResult(Context context, List<Uri> uris) {
        // A missing view or a null list does nothing. Otherwise each URI goes to the view in its
        // string form.
        if (getView() == null || uris == null) return;
        for (Uri uri : uris) getView().showAddedImage(uri.toString());
    }
}

/*
 * Sends an order evaluation to the mall server and relays picture choices to the view: album Uris
 * are turned into strings and handed back at once, while the camera is started for a result that
 * the activity must catch. Every callback checks for an attached view first, so answers that
 * arrive after it detaches are dropped.
 */
package com.alverel.app.mall.ui.comment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.alverel.app.framework.apiresult.AliObjectResult;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.http.ApiCall;
import com.alverel.app.framework.utils.ToastUtils;
import com.alverel.app.mall.api.MallApi;
import com.alverel.app.mall.ui.comment.bean.GoodEvaluateParm;

import java.util.ArrayList;
import java.util.List;

/**
 * Evaluating a completed order: its goods' scores, words and pictures, the parcel and the service.
 */
public class GoodEvaluatePresenter extends BasePresenter<GoodEvaluateView> {

    /**
     * Request code for the camera; the activity's onActivityResult must compare against it to pick
     * up the photo.
     */
    static final int REQUEST_CAMERA = 2;

    public GoodEvaluatePresenter(Context context) {
        super(context);
    }

    public void submitEvaluation(GoodEvaluateParm param) {
        ApiCall.ali(MallApi.get().submitEvaluation(MallApi.member(), param),
                new ApiCall.Answer<AliObjectResult<Object>>() {
                    @Override
                    public void onResult(AliObjectResult<Object> result) {
                        // Only onResult is overridden here, so the view hears only of a successful
                        // submission.
                        if (getView() == null) return;
                        getView().onSubmitSuccess();
                    }
                });
    }

    /** The pictures chosen in the album. */
    public void uploadImages(Context context, List<Uri> uris) {
        // Nothing is sent to the server: a null list does nothing, otherwise each Uri's string
        // form goes to the view in the same order.
        if (getView() == null || uris == null) return;
        List<String> paths = new ArrayList<>();
        for (Uri uri : uris) paths.add(uri.toString());
        getView().onImagesSelected(paths);
    }

    public void openCamera(Activity activity) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // resolveActivity is null when no installed app handles image capture; starting the intent
        // anyway would throw ActivityNotFoundException, so a toast is shown instead.
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            ToastUtils.show("没有可用的相机");
            return;
        }
        // No EXTRA_OUTPUT is set, so the camera app returns its picture in the result Intent
        // rather than writing a file.
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }
}

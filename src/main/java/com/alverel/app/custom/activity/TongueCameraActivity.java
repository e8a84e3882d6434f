/*
 * Runs a full-screen front-camera capture for a tongue photo and hands it to a presenter for
 * upload. The camera is opened in onResume, bound to the SurfaceView by startPreview, and released
 * in onPause or when the surface is destroyed. A shutter tap hides the scan overlay and captures a
 * JPEG, which is rotated, scaled to the screen size, saved in the cache directory and passed to
 * the presenter. The presenter answers through showTongueResult or showTongueFailed. The
 * photoTaken and tongueId fields carry the capture state between taps and these callbacks.
 */
package com.alverel.app.custom.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Build;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alverel.app.custom.R;
import com.alverel.app.custom.bean.TongueCameraInfo;
import com.alverel.app.custom.bean.TongueCameraParam;
import com.alverel.app.custom.util.ActivityJumper;
import com.alverel.app.custom.util.BitmapSaver;
import com.alverel.app.custom.util.CameraHelper;
import com.alverel.app.custom.result.AnswerResult;
import com.alverel.app.custom.ui.TongueCameraPresenter;
import com.alverel.app.custom.ui.TongueCameraView;
import com.alverel.app.framework.base.activity.AbsMvpActivity;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.utils.IdStore;
import com.alverel.app.framework.utils.LogUtils;
import com.alverel.app.framework.utils.ToastUtils;

import java.io.File;
import java.io.IOException;

/**
 * 舌诊拍照
 */
public class TongueCameraActivity extends AbsMvpActivity implements SurfaceHolder.Callback, View.OnClickListener,
        TongueCameraView {

    /**
     * Assigned twice: first in buildPresenter with the presenter's context, then in initData with
     * this activity. The capture callback uses it for the cache directory and for saving, and the
     * click and back handlers use it for navigation.
     */
    private Context context;
    //使用前置摄像头
    private int cameraId = Camera.CameraInfo.CAMERA_FACING_FRONT;
    /**
     * Set in initView. The surfaceCreated and surfaceChanged callbacks receive their own holder
     * and bind the preview through it.
     */
    private SurfaceHolder surfaceHolder;

    private SurfaceView surfaceView;
    /**
     * Null until onResume opens it and again after releaseCamera; a failed Camera.open also leaves
     * it null, which the retake and shutter paths report with the permission toast.
     */
    private Camera camera;
    /**
     * Display size in pixels, read in initData. The captured bitmap is scaled to exactly this
     * width and height, so the saved image takes the screen's aspect ratio whatever the camera
     * produced.
     */
    private int screenWidth;
    private int screenHeight;
    private TextView takeAgainView;
    private TextView takeTongueView;
    private ImageView takePictureView;
    /**
     * True from the shutter tap until a retake or a failed result. While it is true, the
     * shutter button only shows a toast.
     */
    private boolean photoTaken = false;
    /**
     * Server id of the last successful upload. 0 means there is no usable result, and the
     * next-step button refuses to move on while it is 0 or below.
     */
    private int tongueId;
    private ImageView scanView;
    private LinearLayout backView;

    @NonNull
    @Override
    protected BasePresenter createPresenter(Context context) {
        return buildPresenter(context);
    }


    /**
     * Before returning the layout id, this also applies a transparent status bar without styling
     * the navigation bar, so the bar setup runs whenever the base class asks for the layout.
     */
    @Override
    protected int getLayoutId() {
        com.github.zackratos.ultimatebar.UltimateBar.newTransparentBuilder()
                .applyNav(false)
                .build(this)
                .apply();
        return R.layout.activity_tongue_camera_new;
    }

    /**
     * Records the context and creates the presenter; initData later replaces the context with this
     * activity.
     */
    @NonNull
    protected TongueCameraPresenter buildPresenter(Context context) {
        this.context = context;
        return new TongueCameraPresenter(context);
    }

    @Override
    protected void initView() {
        // The activity registers itself as the holder callback here, so surfaceCreated,
        // surfaceChanged and surfaceDestroyed drive preview binding and camera release.
        surfaceView = this.findViewById(R.id.surfaceView);
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(this);
        takeAgainView = this.findViewById(R.id.tv_take_again);
        takeTongueView = this.findViewById(R.id.tv_take_tongue);

        // Alpha 100 of 255 dims both result buttons, and they stay unclickable until
        // showTongueResult raises the alpha to 254 and enables them.
        takeAgainView.getBackground().setAlpha(100);
        takeTongueView.getBackground().setAlpha(100);
        takeTongueView.setClickable(false);
        takeAgainView.setClickable(false);

        takePictureView = this.findViewById(R.id.iv_take_picture);
        scanView = this.findViewById(R.id.iv_scan);
        backView = this.findViewById(R.id.ll_back);

    }

    @Override
    protected void initListener() {

        // Listeners are bound only after initView has looked up the views; otherwise these calls
        // would hit null fields.
        bindClickListeners();
        startScaleAnimation(scanView);
    }

    private void stopAndHideView(ImageView view) {
        view.clearAnimation();
        view.setVisibility(View.INVISIBLE);
    }

    @Override
    public boolean isImmersive() {
        return true;
    }

    /**
     * 开始View闪动动画
     */
    private void startScaleAnimation(ImageView view) {
        // X stays at 1.0 while Y grows from 0 to full height, so with the default pivot at the
        // top-left the overlay sweeps down from its top edge once per second.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.0f, 0.0f, 1.0f);
        scaleAnimation.setDuration(1000);
        // Integer.MAX_VALUE repeats make the sweep run effectively without end, until
        // stopAndHideView clears it.
        scaleAnimation.setRepeatCount(Integer.MAX_VALUE);
        scaleAnimation.setRepeatMode(Animation.RESTART);
        view.startAnimation(scaleAnimation);
    }

    @Override
    protected void initData() {
        this.context = this;
        DisplayMetrics metric = this.context.getResources().getDisplayMetrics();
        screenWidth = metric.widthPixels;     // 屏幕宽度（像素）
        screenHeight = metric.heightPixels;   // 屏幕高度（像素）
        CameraHelper.getInstance().bindCamera(camera);
    }


    /**
     * setOnClickListener makes a view clickable again, so the two result buttons must be set back
     * to unclickable after their listeners are attached.
     */
    protected void bindClickListeners() {
        takeAgainView.setOnClickListener(this);
        takeTongueView.setOnClickListener(this);
        takeAgainView.setClickable(false);
        takeTongueView.setClickable(false);
        takePictureView.setOnClickListener(this);
        backView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Retake restarts the preview, which is frozen after a capture, and clears photoTaken and
        // tongueId. The shutter then works again, and the next button refuses until a new result
        // arrives.
        if (v.getId() == R.id.tv_take_again) {  //重拍 继续预览
            if (camera == null) {
                ToastUtils.show("您未授予开启摄像头权限");
                return;
            }
            camera.startPreview();
            photoTaken = false;
            tongueId = 0;
        } else if (v.getId() == R.id.tv_take_tongue) {  //下一步
            // tongueId becomes positive only in showTongueResult; a retake or a failure resets it
            // to 0.
            if (tongueId <= 0) {
                ToastUtils.show("舌诊结果获取失败，请您重新拍摄获取");
            } else {
                Intent intent = new Intent(context, SelectGenderActivity.class);
                ActivityJumper.jump(context, intent, true);
            }
        } else if (v.getId() == R.id.iv_take_picture) {   //拍照
            if (photoTaken) {
                ToastUtils.show("已经拍照");
            } else {
                takePhoto();
                // The scan overlay is stopped and hidden right after takePhoto returns, including
                // when takePhoto returned early because there is no camera.
                stopAndHideView(scanView);
            }
        } else if (v.getId() == R.id.ll_back) {
            onBackKeyPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The camera is opened only if none is held. surfaceCreated and surfaceChanged also call
        // startPreview, so the preview is bound again once the surface is ready.
        if (camera == null) {
            camera = openCamera(cameraId);
            if (surfaceHolder != null) {
                startPreview(camera, surfaceHolder);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // releaseCamera sets the field back to null, which is what lets onResume open the camera
        // again.
        releaseCamera();
    }

    /**
     * 打开摄像头
     */
    private Camera openCamera(int cameraId) {
        // Camera.open throws when the camera cannot be opened, for example without permission or
        // when it is in use; the exception is logged and null is returned instead.
        Camera result = null;
        try {
            result = Camera.open(cameraId);
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
        return result;
    }

    /**
     * 绑定预览界面并开始预览
     */
    private void startPreview(Camera camera, SurfaceHolder surfaceHolder) {
        // A null camera is ignored, so surface callbacks that fire while no camera is open do
        // nothing.
        if (camera == null) {
            return;
        }
        try {
            //surface初始化完成，绑定camera和surfaceHolder
            camera.setPreviewDisplay(surfaceHolder);
            //设置参数
            CameraHelper.getInstance().setDisplayOrientation(this, cameraId, camera);
            //开始预览
            camera.startPreview();
        } catch (IOException e) {
            // If setPreviewDisplay fails, the IOException is only printed and the preview is not
            // started.
            e.printStackTrace();
        }
    }

    /**
     * 拍照
     */
    private void takePhoto() {
        if (camera == null) {
            ToastUtils.show("您未授予开启摄像头权限");
            return;
        }
        photoTaken = true;
        // Only a JPEG callback is given. After the capture the preview stays stopped until a
        // retake or showTongueFailed calls startPreview.
        camera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                // The data holds the JPEG bytes. They are decoded, rotated by CameraHelper for the
                // front camera, then scaled to exactly screenWidth by screenHeight, for example
                // 1080 by 1920, regardless of the camera's aspect ratio.
                Bitmap origin = BitmapFactory.decodeByteArray(data, 0, data.length);
                Bitmap rotated = CameraHelper.getInstance().rotateBitmap(cameraId, origin);
                rotated = Bitmap.createScaledBitmap(rotated, screenWidth, screenHeight, true);
                //保存图片
                String fileName = File.separator + System.currentTimeMillis() + ".jpg";
                // The file name is the current time in milliseconds plus ".jpg", in the app's
                // private cache directory. The same path is then uploaded.
                String path = new File(context.getCacheDir(), fileName).getAbsolutePath();
                BitmapSaver.save(context, rotated, path, 100);

                // Both bitmaps are recycled only after saving. rotateBitmap or createScaledBitmap
                // may hand back the same object they received, and the isRecycled checks prevent
                // recycling it twice.
                if (!origin.isRecycled()) {
                    origin.recycle();
                }
                if (!rotated.isRecycled()) {
                    rotated.recycle();
                }
                // Already set on the tap, so a second tap during the capture only shows the toast.
                photoTaken = true;
                // The upload carries the device brand as the model and the saved file. If building
                // the File throws, the error is logged and the upload is still sent; the reply
                // arrives in showTongueResult or showTongueFailed.
                TongueCameraParam tongueParam = new TongueCameraParam();
                tongueParam.setModel(Build.BRAND);
                try {
                    tongueParam.setFile(new File(path));
                } catch (Exception e) {
                    LogUtils.e(e.toString());
                }
                ((TongueCameraPresenter) getPresenter()).uploadTongue(tongueParam);
            }
        });
    }

    /**
     * 设置参数
     */
    private void configureCamera(Camera camera) {
        //设置参数
        Camera.Parameters params = camera.getParameters();

        if (params.getSupportedFocusModes().contains(
                Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
        //设置动态的预览大小
        Camera.Size previewSize = CameraHelper.getInstance().chooseSize(
                params.getSupportedPreviewSizes(), 800);
        params.setPreviewSize(previewSize.width, previewSize.height);
        //设置动态的图片大小
        Camera.Size pictureSize = CameraHelper.getInstance().chooseSize(
                params.getSupportedPictureSizes(), 800);
        params.setPictureSize(pictureSize.width, pictureSize.height);

        //修改参数
        camera.setParameters(params);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(screenWidth, (screenWidth * pictureSize.width) / pictureSize.height);
        surfaceView.setLayoutParams(layoutParams);

    }

    /**
     * 释放摄像头资源
     */
    private void releaseCamera() {
        // The preview callback is cleared and the preview stopped before release. Setting the
        // field to null makes the later null checks and the reopen in onResume work.
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }


    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Binds the newly created surface; if onResume could not open a camera, startPreview just
        // returns.
        startPreview(camera, holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // A running preview is stopped before it is rebound, because the surface's size or format
        // has changed.
        if (camera != null) {
            camera.stopPreview();
        }
        startPreview(camera, holder);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The camera is released here as well as in onPause; the null check in releaseCamera makes
        // the second call do nothing.
        releaseCamera();
    }


    /**
     * 舌诊结果
     */
    @Override
    public void showTongueResult(AnswerResult<TongueCameraInfo> ret) {
        // Success enables both buttons and stores the returned id twice: in tongueId, which the
        // next button checks, and in IdStore.
        takeTongueView.getBackground().setAlpha(254);
        takeAgainView.getBackground().setAlpha(254);
        takeTongueView.setClickable(true);
        takeAgainView.setClickable(true);
        ToastUtils.show("舌诊成功，请点击下一步进入专业检测");
        tongueId = ret.getData().getId();
        IdStore.setTongueResultId(tongueId);
    }


    @Override
    public void showTongueFailed() {
        // Restarts the stopped preview and clears photoTaken and tongueId so the shutter accepts a
        // new shot. The alpha and clickable state of the two buttons are not changed here.
        ToastUtils.show("舌诊失败，请您重新拍摄");
        if (camera != null) {
            camera.startPreview();
        }
        photoTaken = false;
        tongueId = 0;
    }

    @Override
    protected void onBackKeyPressed() {
        // super.onBackKeyPressed runs first, then the activity is finished through ActivityJumper.
        super.onBackKeyPressed();
        ActivityJumper.finish(context);
    }
}

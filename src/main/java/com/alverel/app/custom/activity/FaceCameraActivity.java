/*
 * Runs a front-camera capture screen: a live preview on a SurfaceView, one capture that is
 * rotated, scaled to the screen, saved into the cache directory and uploaded through the
 * presenter. The camera is opened in onResume and released in onPause or surfaceDestroyed; the
 * preview starts from onResume or from the surface callbacks, whichever finds both a camera and a
 * surface. pictureTaken and faceId gate the buttons: the shutter is refused after a capture until
 * retake or showFaceFailure clears the flag, and moving on to the tongue camera requires faceId
 * above zero, which only showFaceResult sets. A scan animation plays while waiting for a capture
 * and is restarted after a failure.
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
import com.alverel.app.custom.bean.FaceCameraInfo;
import com.alverel.app.custom.bean.FaceCameraParam;
import com.alverel.app.custom.util.ActivityJumper;
import com.alverel.app.custom.util.BitmapSaver;
import com.alverel.app.custom.util.CameraHelper;
import com.alverel.app.custom.result.AnswerResult;
import com.alverel.app.custom.ui.FaceCameraPresenter;
import com.alverel.app.custom.ui.FaceCameraView;
import com.alverel.app.framework.base.activity.AbsMvpActivity;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.utils.IdStore;
import com.alverel.app.framework.utils.LogUtils;
import com.alverel.app.framework.utils.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class FaceCameraActivity extends AbsMvpActivity implements SurfaceHolder.Callback, View.OnClickListener, FaceCameraView {
    LinearLayout backLayout;

    private Context             context;
    private SurfaceView         surfaceView;
    private SurfaceHolder       surfaceHolder;
    private Camera              camera;
    /**
     * Set as soon as a capture is requested and cleared by retake or a failed result; the shutter
     * handler reads it.
     */
    private boolean             pictureTaken    = false;
    private TextView            retakeText;
    private TextView            tongueText;
    private ImageView           takePictureButton;
    private ImageView           scanView;
    /**
     * The front camera; the same id drives opening, preview orientation and rotation of the
     * captured bitmap.
     */
    private int                 cameraId        = Camera.CameraInfo.CAMERA_FACING_FRONT;
    /**
     * Screen size in pixels, filled in initData; the captured photo is scaled to exactly these
     * dimensions.
     */
    private int                 screenWidth;
    private int                 screenHeight;
    /**
     * Zero means there is no face result yet; showFaceResult stores the server id, and the next
     * step is allowed only while it is above zero.
     */
    private int                 faceId;

    @NonNull
    @Override
    protected BasePresenter createPresenter(Context context) {
        return newPresenter (context);
    }

    @Override
    protected int getLayoutId() {
        com.github.zackratos.ultimatebar.UltimateBar.newTransparentBuilder().applyNav(false).build(this).apply();
        return R.layout.activity_face_camera_new;
    }

    /** 创建Presenter */
    @NonNull
    protected FaceCameraPresenter newPresenter(Context context) {
        this.context = context;
        return new FaceCameraPresenter(context);
    }

    @Override
    protected void initView() {
        surfaceView = findViewById(R.id.surfaceView);
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(this);
        retakeText = findViewById(R.id.tv_take_again);
        tongueText = findViewById(R.id.tv_take_tongue);
        // Alpha 100 out of 255 dims both action buttons, and they start unclickable;
        // showFaceResult raises alpha to 254 and enables them.
        retakeText.getBackground().setAlpha (100);
        tongueText.getBackground().setAlpha (100);
        tongueText.setClickable(false);
        retakeText.setClickable(false);
        takePictureButton = findViewById(R.id.iv_take_picture);
        scanView = findViewById(R.id.iv_scan);
        backLayout = findViewById(R.id.ll_back);
    }

    @Override
    protected void initListener() {
        setListeners();
        startScanAnimation(scanView);
    }

    @Override
    protected boolean isToolbarEnabled() {
        return false;
    }

    private void startScanAnimation(ImageView view) {
        // The X scale stays at 1 while Y grows from 0 to 1 around the default top-left pivot, so
        // the scan image extends downward from its top edge over 1500 ms and restarts, repeating
        // Integer.MAX_VALUE times.
        ScaleAnimation scaleAnimation = new ScaleAnimation (1.0f, 1.0f, 0.0f, 1.0f);
        scaleAnimation.setDuration (1500);
        scaleAnimation.setRepeatCount (Integer.MAX_VALUE);
        scaleAnimation.setRepeatMode(Animation.RESTART);
        view.startAnimation (scaleAnimation);
    }

    private void stopScanAnimation(ImageView view) {
        view.clearAnimation();
        view.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // context is reset to this activity, replacing whatever newPresenter recorded.
        context = this;
        //获取屏幕信息，显示控件
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        // Passes the helper whatever the camera field holds at this moment.
        CameraHelper.getInstance().bindCamera (camera);
    }

    protected void setListeners() {
        retakeText.setOnClickListener(this);
        tongueText.setOnClickListener(this);
        retakeText.setClickable(false);
        tongueText.setClickable(false);
        takePictureButton.setOnClickListener(this);
        backLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_take_again) {
            // camera is null when openCamera failed, because that method swallows the exception;
            // the user then gets the camera-permission toast.
            if (camera == null) {
                ToastUtils.show ("您未授予开启摄像头权限");
            } else {
                // The Camera API stops the preview after a capture, so retake restarts it and
                // clears both the capture flag and any previous result id.
                camera.startPreview ();
                pictureTaken = false;
                faceId = 0;
            }
        } else if (view.getId() == R.id.tv_take_tongue) {
            // Next step is blocked until a face result id has been received.
            if (this.faceId <= 0) {
                ToastUtils.show ("获取面诊结果失败，请您重新拍摄获取");
            } else {
                Intent intent = new Intent(context, TongueCameraActivity.class);
                ActivityJumper.jump(context,intent,true);
            }
        } else if (view.getId() == R.id.iv_take_picture) {
            // Repeated shutter taps after a capture only show a toast.
            if (pictureTaken) {
                ToastUtils.show ("已经拍照");
            } else {
                // The scan animation is stopped even when takePicture returns early for lack of a
                // camera.
                takePicture();
                stopScanAnimation(scanView);
            }
        } else if (view.getId() == R.id.ll_back) {
            this.onBackKeyPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // releaseCamera nulls the field on pause, so every resume opens a fresh camera; if the
        // surface is not ready yet, surfaceCreated starts the preview instead.
        if (camera == null) {
            camera = openCamera(cameraId);
            if (surfaceHolder != null && camera != null) {
                startPreview(camera, surfaceHolder);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        releaseCamera();
    }

    private Camera openCamera(int currentCamId) {
        Camera c = null;
        try {
            // Camera.open throws when the camera is busy or unavailable; the exception is logged
            // and null is returned to the caller.
            c = Camera.open(currentCamId);
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
        return c;
    }

    private void startPreview(Camera camera, SurfaceHolder holder) {
        try {
            // The display surface is attached and the orientation set before startPreview, so
            // frames come up already rotated.
            camera.setPreviewDisplay(holder);
            CameraHelper.getInstance().setDisplayOrientation (this, this.cameraId, camera);
            camera.startPreview();
        } catch (IOException exception) {
            exception.printStackTrace();
        }
    }

    /**
     * 相机拍照
     */
    private void takePicture() {
        if (camera == null) {
            ToastUtils.show ("您未授予开启摄像头权限");
            return;
        }

        // Set before the asynchronous capture, so taps that arrive while the photo is still being
        // taken are refused.
        pictureTaken = true;
        camera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                // The JPEG bytes are decoded, rotated for the front camera through the helper,
                // then stretched to the screen size, which may change the aspect ratio.
                Bitmap bmp = BitmapFactory.decodeByteArray(data,0,data.length);
                Bitmap rotateBitmap = CameraHelper.getInstance ().rotateBitmap (cameraId, bmp);
                //修复图片的大小，根据屏幕宽高
                Bitmap fixBitmap = Bitmap.createScaledBitmap(rotateBitmap,
                        screenWidth, screenHeight, true);
                //保存图片
                String fileName = File.separator + System.currentTimeMillis() + ".jpg";
                // The photo is saved as the current time in milliseconds plus ".jpg" under the app
                // cache directory.
                String str = new File(context.getCacheDir(), fileName).getAbsolutePath();
                BitmapSaver.save (context,fixBitmap,str,100);
                // Both the decoded and the scaled bitmaps are recycled after saving, since only
                // the saved file is uploaded.
                if (!bmp.isRecycled()) {
                    bmp.recycle();  //回收Bitmap
                }
                if (!fixBitmap.isRecycled()){
                    fixBitmap.recycle();
                }
                // Once a capture is requested, a further shutter tap only shows the "已经拍照" toast. Retake and
                // showFaceFailure reset the flag.
                pictureTaken = true;
                FaceCameraParam param = new FaceCameraParam ();
                // Build.BRAND is sent as the device model alongside the file.
                param.setModel(Build.BRAND);
                try {
                    param.setFile (new File(str));
                } catch (Exception e) {
                    LogUtils.e (e.toString());
                }
                ((FaceCameraPresenter) getPresenter()).uploadFace(param);
            }
        });
    }

    private void configureCamera(Camera camera) {
        // Switches to continuous-picture focus when the device supports it, and picks preview and
        // picture sizes through the helper with the value 800.
        Camera.Parameters parameters = camera.getParameters();
        List<String> focusModes = parameters.getSupportedFocusModes();
        // 支持时使用连续对焦模式
        if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }

        // 设置预览尺寸
        Camera.Size mPreviewSize = CameraHelper.getInstance().chooseSize(parameters.getSupportedPreviewSizes(), 800);
        parameters.setPreviewSize(mPreviewSize.width, mPreviewSize.height);
        // 设置拍摄的图片尺寸
        Camera.Size mPictureSize = CameraHelper.getInstance().chooseSize(parameters.getSupportedPictureSizes(), 800);
        parameters.setPictureSize(mPictureSize.width, mPictureSize.height);

        camera.setParameters(parameters);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                screenWidth, screenWidth * mPictureSize.width / mPictureSize.height);
        surfaceView.setLayoutParams(params);
    }

    /** 释放相机 */
    private void releaseCamera() {
        if (camera != null) {
            // Detaches the preview callback and stops the preview before release, then nulls the
            // field so the next onResume opens the camera again; a second call does nothing.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Covers the case where onResume opened the camera before the surface existed.
        if (camera != null && holder != null) {
            startPreview(camera, holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (camera != null) {
            // The preview is stopped and restarted so the new surface size or format takes effect.
            camera.stopPreview();
            startPreview(camera, holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Releasing here as well as in onPause is harmless, because releaseCamera does nothing
        // once the field is null.
        releaseCamera();
    }

    @Override
    public void showFaceResult(AnswerResult<FaceCameraInfo> data) {
        // Alpha 254 makes both buttons nearly opaque, matching their newly enabled state.
        tongueText.getBackground().setAlpha(254);
        retakeText.getBackground().setAlpha(254);
        tongueText.setClickable(true);
        retakeText.setClickable(true);
        ToastUtils.show ("面诊成功，请点击下一步进入舌诊");
        // The id is kept locally for the next-step check and also stored in IdStore for later
        // screens.
        this.faceId = data.getData().getId();
        IdStore.setFaceResultId(data.getData().getId());
    }

    @Override
    public void showFaceFailure() {
        ToastUtils.show ("面诊失败，请您重新拍摄");
        if (camera != null) {
            // The preview was stopped by the capture, so it is restarted for another attempt along
            // with the scan animation.
            camera.startPreview ();
        }
        pictureTaken = false;
        faceId = 0;
        startScanAnimation (scanView);
    }

    @Override
    protected void onBackKeyPressed() {
        super.onBackKeyPressed();
        // After the base handling, the screen finishes through ActivityJumper using this activity
        // as context.
        ActivityJumper.finish(context);
    }
}

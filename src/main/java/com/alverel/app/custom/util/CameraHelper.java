package com.alverel.app.custom.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.view.Surface;

import java.util.List;

/**
 * The camera sums of the face and tongue screens: preview orientation, turning a photo upright
 * and picking a size.
 */
public class CameraHelper {

    private static final CameraHelper INSTANCE = new CameraHelper();

    private Camera camera;

    private CameraHelper() {
    }

    public static CameraHelper getInstance() {
        return INSTANCE;
    }

    /** The camera the screen works with (null until it is opened). */
    public void bindCamera(Camera camera) {
        this.camera = camera;
    }

    /** Turns the preview to the screen's rotation (mirrored for the front camera). */
    public void setDisplayOrientation(Activity activity, int cameraId, Camera camera) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int degrees = 0;
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                break;
        }
        int result;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (360 - (info.orientation + degrees) % 360) % 360;
        } else {
            result = (info.orientation - degrees + 360) % 360;
        }
        camera.setDisplayOrientation(result);
        this.camera = camera;
    }

    /**
     * The photo turned upright: the front camera's picture is turned by -90 degrees and mirrored,
     * the back camera's by 90 degrees.
     */
    public Bitmap rotateBitmap(int cameraId, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        if (cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            matrix.postRotate(-90);
            matrix.postScale(-1, 1);
        } else {
            matrix.postRotate(90);
        }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** Of the sizes, the one whose height is nearest to the wanted height. */
    public Camera.Size chooseSize(List<Camera.Size> sizes, int height) {
        Camera.Size best = null;
        for (Camera.Size size : sizes) {
            if (best == null || Math.abs(size.height - height) < Math.abs(best.height - height)) {
                best = size;
            }
        }
        return best;
    }
}

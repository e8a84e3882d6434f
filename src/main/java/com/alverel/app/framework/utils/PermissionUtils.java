package com.alverel.app.framework.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions: requestPermissions names them, checkPermissions asks the user for
 * the ones not granted yet (request code {@link #REQUEST_CODE}; the activity hands the answer to its
 * callback) or, when all are granted, answers the callback at once.
 */
public class PermissionUtils {

    public static final int REQUEST_CODE = 10086;

    private static final PermissionUtils INSTANCE = new PermissionUtils();

    private String[] permissions = new String[0];

    private PermissionUtils() {
    }

    public static PermissionUtils getInstance() {
        return INSTANCE;
    }

    public void requestPermissions(String[] permissions) {
        this.permissions = permissions == null ? new String[0] : permissions.clone();
    }

    public void checkPermissions(Activity activity, PermissionCallback callback) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            if (callback != null) callback.onPermissionResult(true);
        } else {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
        }
    }

    public interface PermissionCallback {

        /** allPermissionGranted: every permission asked for is granted. */
        void onPermissionResult(boolean allPermissionGranted);

        void onPermissionDenied(String[] deniedPermissions);
    }
}

package com.alverel.app.mine.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.alverel.app.framework.utils.ToastUtils;

/**
 * Hands a destination to a map app on the device for turn-by-turn navigation.
 */
public final class NavigationHelper {

    private NavigationHelper() {
    }

    /** Longitude and latitude as text; the destination's name and address; appName: who asks. */
    public static void navigateTo(Activity activity, String longitude, String latitude, String name, String address,
                                  String appName) {
        Uri uri = Uri.parse("geo:" + latitude + "," + longitude + "?q=" + latitude + "," + longitude
                + "(" + Uri.encode(name + " " + address) + ")");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.show("未找到地图应用，无法导航");
        }
    }
}

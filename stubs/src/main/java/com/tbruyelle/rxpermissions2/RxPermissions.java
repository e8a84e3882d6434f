/*
 * Stand-in for RxPermissions 2 (com.tbruyelle.rxpermissions2.RxPermissions), which no registry
 * serves: requestEach emits one Permission per name, at once for those already granted
 * (ContextCompat.checkSelfPermission), and after the system's answer for the others, which are
 * asked for through a headless fragment; requestEachCombined emits one Permission for them all.
 */
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;

public class RxPermissions {

    static final String TAG = RxPermissions.class.getSimpleName();

    private final FragmentActivity mActivity;
    private final Fragment mFragment;

    public RxPermissions(@NonNull FragmentActivity activity) {
        this.mActivity = activity;
        this.mFragment = null;
    }

    public RxPermissions(@NonNull Fragment fragment) {
        this.mActivity = null;
        this.mFragment = fragment;
    }

    private Activity activity() {
        return mActivity != null ? mActivity : mFragment.getActivity();
    }

    private FragmentManager fragmentManager() {
        return mActivity != null ? mActivity.getSupportFragmentManager() : mFragment.getChildFragmentManager();
    }

    private RxPermissionsFragment permissionsFragment() {
        FragmentManager fm = fragmentManager();
        RxPermissionsFragment fragment = (RxPermissionsFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            fm.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }

    public boolean isGranted(String permission) {
        Context context = activity();
        return context != null
                && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** One Permission per name, in the order given. */
    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.defer(new Callable<ObservableSource<Permission>>() {
            @Override
            public ObservableSource<Permission> call() {
                return requestImplementation(permissions);
            }
        });
    }

    /** One Permission for all the names: granted only if every one is. */
    public Observable<Permission> requestEachCombined(final String... permissions) {
        // The library rejects an empty list of names with an IllegalArgumentException. Here an
        // empty list completes with nothing emitted, and Math.max keeps buffer from getting a
        // count of 0.
        return requestEach(permissions)
                .buffer(Math.max(1, permissions.length))
                .flatMap(new Function<List<Permission>, ObservableSource<Permission>>() {
                    @Override
                    public ObservableSource<Permission> apply(List<Permission> list) {
                        return list.isEmpty() ? Observable.<Permission>empty() : Observable.just(new Permission(list));
                    }
                });
    }

    private Observable<Permission> requestImplementation(String... permissions) {
        List<Observable<Permission>> list = new ArrayList<>(permissions.length);
        List<String> unrequested = new ArrayList<>();
        RxPermissionsFragment fragment = null;
        for (String permission : permissions) {
            if (isGranted(permission)) {
                list.add(Observable.just(new Permission(permission, true, false)));
                continue;
            }
            if (fragment == null) {
                fragment = fragmentOrNull();
            }
            if (fragment == null) {
                // No fragment can be added now (state saved): report the state as it is.
                Activity activity = activity();
                list.add(Observable.just(new Permission(permission, false, activity != null
                        && ActivityCompat.shouldShowRequestPermissionRationale(activity, permission))));
                continue;
            }
            PublishSubject<Permission> subject = fragment.getSubjectByPermission(permission);
            if (subject == null) {
                unrequested.add(permission);
                subject = PublishSubject.create();
                fragment.setSubjectForPermission(permission, subject);
            }
            list.add(subject);
        }
        if (!unrequested.isEmpty()) {
            fragment.requestPermissions(unrequested.toArray(new String[0]));
        }
        return Observable.concat(Observable.fromIterable(list));
    }

    private RxPermissionsFragment fragmentOrNull() {
        // The library lets this IllegalStateException from commitNow escape. Here it is caught,
        // and the current state is reported instead.
        try {
            return permissionsFragment();
        } catch (IllegalStateException e) {
            return null;
        }
    }
}

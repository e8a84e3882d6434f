/*
 * A started service that, five seconds after each start, begins sending a local
 * BROADCAST_ACTION_COUPON_SHOW broadcast every 100 ms until it is destroyed or started again. It
 * cannot be bound, and each start replaces the previous timer, so only one schedule runs at a
 * time.
 */
package com.alverel.app.main.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;

import java.util.Timer;
import java.util.TimerTask;

public class CouponDialogService extends Service {

    private Timer timer;
    private LocalBroadcastManager broadcastManager;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        broadcastManager = LocalBroadcastManager.getInstance(this);
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        // Timer runs the task on its own background thread; LocalBroadcastManager delivers the
        // broadcast only within this process.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                broadcastManager.sendBroadcast(new Intent("BROADCAST_ACTION_COUPON_SHOW"));
            }
        },5000,100);

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        if (timer !=null){
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }
}

/*
 * request starts a new thread on each call. The thread opens a connection, writes params as the
 * UTF-8 body, and reads the whole reply only on HTTP 200. The outcome becomes one string, or null,
 * which is posted to the main looper, so the callback runs on the main thread. Any exception, or
 * any status other than 200, ends in onFailure.
 */
package com.sellelio.paysdk.util;

import android.os.Handler;
import android.os.Looper;

import com.sellelio.paysdk.inter.GetDataCallBack;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;

/**
 * The gateway's HTTP call: POSTs the form parameters to the address on a worker thread and answers
 * on the main thread, onSuccess with the reply's text (HTTP 200) or onFailure.
 */
public final class AppointmentDetectionView {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private AppointmentDetectionView() {
    }

    public static void request(final String url, final String params, final GetDataCallBack callback) {
        // Created on the calling thread but bound to the main looper, so it works even when
        // request is called off the main thread.
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                String reply = null;
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setRequestMethod("POST");
                    // 15 seconds each to connect and to wait for data. A timeout throws and ends
                    // as onFailure.
                    connection.setConnectTimeout(15000);
                    connection.setReadTimeout(15000);
                    connection.setDoOutput(true);
                    // params must already be form-encoded (key=value&...); it is written as is.
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
                    OutputStream out = connection.getOutputStream();
                    out.write(params.getBytes(UTF_8));
                    out.close();
                    // A non-200 status leaves reply null, so the body of such a reply is never
                    // read.
                    if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        InputStream in = connection.getInputStream();
                        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                        byte[] chunk = new byte[4096];
                        // Copies the reply in 4 KB chunks until read reports the end.
                        for (int n; (n = in.read(chunk)) > 0; ) buffer.write(chunk, 0, n);
                        in.close();
                        reply = new String(buffer.toByteArray(), UTF_8);
                    }
                } catch (Exception e) {
                    reply = null;
                } finally {
                    // Disconnect runs on success and failure alike.
                    if (connection != null) connection.disconnect();
                }
                // A final copy, so the posted Runnable can capture the outcome.
                final String answer = reply;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (answer != null) callback.onSuccess(answer);
                        else callback.onFailure();
                    }
                });
            }
        }).start();
    }
}

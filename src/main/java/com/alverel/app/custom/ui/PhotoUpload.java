/*
 * Reads a photo file fully into memory, encodes it as base64 and pairs it with a model name in the
 * JSON body that ApiCall.json builds. Both the face and the tongue upload presenters use it.
 */
package com.alverel.app.custom.ui;

import android.util.Base64;

import com.alverel.app.framework.http.ApiCall;
import com.alverel.app.framework.utils.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * The body of a face or tongue photo upload: {model, image (the JPEG, base64)}.
 */
final class PhotoUpload {

    private PhotoUpload() {
    }

    /** null when the photo can't be read. */
    static RequestBody body(String model, File file) {
        if (file == null) {
            return null;
        }
        // The buffer is sized from the file length before reading. It is filled in a loop because
        // one read call may return fewer bytes than asked.
        byte[] bytes = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
        } catch (IOException e) {
            // A read error is logged and reported as null, which the presenters turn into their
            // failure callback.
            LogUtils.e(e.toString());
            return null;
        }
        Map<String, String> body = new HashMap<>();
        body.put("model", model);
        body.put("image", Base64.encodeToString(bytes, Base64.NO_WRAP));
        return ApiCall.json(body);
    }
}

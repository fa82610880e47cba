/*
 * Handles the reply to one PUT of upload data for a key. A 200 or 201 reply is wrapped with its
 * key in an UploadResult and passed to MainThread.postObject with code 2. Any other outcome goes
 * to the RestUploader as a numeric status through sendMessage.
 */
package app.upload;

import android.annotation.SuppressLint;

import org.jetbrains.annotations.NotNull;

import java.io.IOException;

import app.net.MainThread;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class ChunkUploadCallback implements Callback {
    // 关联的 RestUploader。
    public final RestUploader listener;
    // key。
    public final String key;

    // ChunkUploadCallback。
    public ChunkUploadCallback(final RestUploader listener, final String key) {
        this.listener = listener;
        this.key = key;
    }

    // 回调：onFailure。
    /*
      重写：onFailure
    */
    @SuppressLint({ "CheckResult" })
    @Override
    public void onFailure(@NotNull final Call call, @NotNull final IOException e) {
        // A transport failure with no HTTP reply is reported as the fixed status -330 for this
        // key.
        listener.sendMessage(-330, key);
    }

    // 回调：onResponse。
    /*
      重写：onResponse
    */
    @SuppressLint({ "CheckResult" })
    @Override
    public void onResponse(@NotNull final Call call, @NotNull final Response response) {
        final int code = response.code();
        final RestUploader listener = this.listener;
        final String key = this.key;
        if (code == 200 || code == 201) {
            final UploadResult result = new UploadResult();
            result.key = key;
            result.response = response;
            MainThread.postObject(listener, 2, result);
        } else {
            // Other statuses are offset by 3000, so a 500 reply becomes 3500, distinct from the
            // 2000-based codes ResumeUploadCallback sends.
            listener.sendMessage(3000 + code, key);
        }
    }
}

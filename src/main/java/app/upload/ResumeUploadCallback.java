/*
 * Handles the reply to an earlier request for one upload key. A 200 or 201 means the upload is
 * complete and is posted as an UploadResult. A 308 means more is needed, so it reads how far the
 * server got from the range header and starts a PUT of the remaining bytes, whose reply goes to
 * ChunkUploadCallback. Failures and other statuses become numeric messages on the RestUploader.
 */
package app.upload;

import android.text.TextUtils;

import org.jetbrains.annotations.NotNull;

import java.io.File;
import java.io.IOException;

import app.net.MainThread;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

// 语义标记：ResumeUploadCallback。
public final class ResumeUploadCallback implements Callback {
    // key。
    public final String uploadKey;
    // 关联的 RestUploader。
    public final RestUploader listener;
    // 关联的上传会话。
    public final UploadSession pendingUpload;
    // 上传 URL。
    public final String uploadUrl;
    // 上传文件。
    public final File file;

    // ResumeUploadCallback。
    public ResumeUploadCallback(final RestUploader listener, final String key, final String uploadUrl, final File file, final UploadSession session) {
        this.listener = listener;
        uploadKey = key;
        this.uploadUrl = uploadUrl;
        this.file = file;
        pendingUpload = session;
    }

    // 回调：onFailure。
    /*
      重写：onFailure
    */
    @Override
    public void onFailure(@NotNull final Call call, @NotNull final IOException e) {
        // A failure before any reply is reported as -320.
        this.listener.sendMessage(-320, uploadKey);
    }

    // 回调：onResponse。
    /*
      重写：onResponse
    */
    @Override
    public void onResponse(@NotNull final Call call, @NotNull final Response response) {
        final int code = response.code();
        final RestUploader listener = this.listener;
        final String uploadKey = this.uploadKey;
        if (code == 200 || code == 201) {
            final UploadResult result = new UploadResult();
            result.key = uploadKey;
            result.response = response;
            MainThread.postObject(listener, 2, result);
        } else if (code == 308) {
            final String range = response.headers().get("range");
            int offset = 0;
            if (!TextUtils.isEmpty(range)) {
                // With a header like "bytes=0-999", the last piece after '-' is 999, so the next
                // byte to send is 1000; a missing, single-part or unparseable header leaves offset
                // at 0 and restarts from the beginning.
                final String[] split = range.split("-");
                if (split.length > 1) {
                    try {
                        offset = 1 + Integer.parseInt(split[split.length - 1]);
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            final File file = this.file;
            if (!file.exists()) {
                // If the local file is gone the upload cannot continue, and -331 is reported.
                listener.sendMessage(-331, uploadKey);
            } else {
                // 从服务器已接收的位置继续上传
                final int length = (int) file.length();
                final FileRequestBody body = new FileRequestBody(listener, file, offset, uploadKey, this.uploadUrl, length);
                final Request.Builder builder = new Request.Builder();
                builder.url(this.uploadUrl);
                builder.method("PUT", body);
                if (offset > 0) {
                    // For offset 1000 of a 5000-byte file this sends Content-Length 4000 and
                    // Content-Range "bytes 1000-4999/5000".
                    builder.header("Content-Length", "" + (length - offset));
                    builder.header("Content-Range", "bytes " + offset + "-" + (length - 1) + "/" + length);
                } else {
                    builder.header("Content-Length", "" + length);
                }
                // Builds the client from the listener's shared client settings via newBuilder.
                final OkHttpClient.Builder clientBuilder = listener.httpClient.newBuilder();
                final Call uploadCall = new OkHttpClient(clientBuilder).newCall(builder.build());
                // Session and call are stored under the key before enqueue, so both are registered
                // before the chunk callback can run.
                listener.tasks.put(uploadKey, this.pendingUpload);
                listener.paths.put(uploadKey, uploadCall);
                uploadCall.enqueue(new ChunkUploadCallback(listener, uploadKey));
            }
        } else {
            // Other statuses are shifted by 2000, so 404 becomes 2404.
            listener.sendMessage(2000 + code, uploadKey);
        }

    }
}

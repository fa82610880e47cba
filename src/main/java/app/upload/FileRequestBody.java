/*
 * Streams a local file as an application/octet-stream upload body, starting from a byte offset so
 * an interrupted upload can continue. writeTo opens the file, skips to the offset and posts a
 * start message with the total length and offset. It then copies 1 MiB chunks into the OkHttp sink
 * while posting throttled progress for the key.
 */
package app.upload;

import android.annotation.SuppressLint;
import android.os.SystemClock;

import org.jetbrains.annotations.NotNull;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

import app.net.MainThread;

public final class FileRequestBody extends RequestBody {
    // 关联的监听器。
    public final RestUploader listener;
    // 当前的偏移。
    public final int offset;
    // 标识键。
    public final String key;
    // 内容长度。
    public final int totalLength;
    // 待上传文件。
    public final File file;
    // 媒体类型。
    public final MediaType contentType;

    // FileRequestBody。
    public FileRequestBody(final RestUploader listener, final File file, final int offset, final String key, final String uploadUrl, final int totalLength) {
        this.listener = listener;
        this.file = file;
        this.offset = offset;
        this.key = key;
        this.totalLength = totalLength;
        this.contentType = MediaType.parse("application/octet-stream");
    }

    // 回调：contentType。
    /*
      重写：contentType
    */
    @Override
    public MediaType contentType() {
        return contentType;
    }

    // 回调：writeTo。
    /*
      重写：writeTo
    */
    @SuppressLint({ "CheckResult" })
    @Override
    public void writeTo(@NotNull final BufferedSink sink) throws IOException {
        final int totalLength = this.totalLength;
        final String key = this.key;
        final RestUploader listener = this.listener;
        // try-with-resources closes the file even when writing to the sink throws.
        try (final FileInputStream inputStream = new FileInputStream(this.file)) {
            int offset = this.offset;
            if (offset > 0) {
                inputStream.skip(offset);
            }
            final UploadResult result = new UploadResult();
            result.key = key;
            MainThread.postMessage(listener, 0, totalLength, offset, result);
            final byte[] chNk = new byte[1048576];
            int readLength;
            long lastTime = 0L;
            long nowTime;
            while ((readLength = inputStream.read(chNk)) != -1) {
                sink.write(chNk, 0, readLength);
                // Progress counts absolute file position, not bytes sent: resuming at 1000 of a
                // 5000-byte file reports 1000 at start and climbs to 5000.
                offset += readLength;
                nowTime = SystemClock.elapsedRealtime();
                // lastTime starts at 0, so the first chunk reports, and later chunks report at
                // most once per 300 ms.
                if (nowTime - lastTime > 300L) {
                    MainThread.postMessage(listener, 3, totalLength, offset, key);
                    lastTime = nowTime;
                }
            }
        }
    }
}

/*
 * Receives the OkHttp response for one file request and streams its body into a temporary file: it
 * appends on a 206 partial response, rewrites from zero on a 200, and treats a 416 as an already
 * complete file. Progress and outcomes are not delivered directly. Each one is posted through
 * MainThread to the owning ModelDownloader with a message code (0 start, 3 progress, 2 success, 1
 * failure via reportError) and the task key. On success the temporary file is renamed with the
 * URL's extension unless it is already the target path.
 */
package app.download.impl;

import android.os.SystemClock;

import app.net.MainThread;
import app.upload.DownloadCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.connection.RealCall;

/**
 * 单个文件下载请求的回调，支持 206 断点续传
 */
public final class FileDownloadCallback implements Callback {

    public final ModelDownloader downloader;
    public final String key;
    /**
     * Bytes already in tempFile before this request; a 206 response starts its count here.
     */
    public final long resumeOffset;
    public final File tempFile;
    public final File targetFile;
    public final String url;

    public FileDownloadCallback(ModelDownloader downloader, String key, long resumeOffset, File tempFile,
                                File targetFile, String url) {
        this.downloader = downloader;
        this.key = key;
        this.resumeOffset = resumeOffset;
        this.tempFile = tempFile;
        this.targetFile = targetFile;
        this.url = url;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // Transport failures are reported with code -30 and a short label such as "timeout" or
        // "dns".
        String errorCode = ModelDownloader.errorCodeOf(e);
        ModelDownloader.reportError(downloader, key, -30, errorCode);
    }

    @Override
    public void onResponse(Call call, Response response) {
        ResponseBody body = response.body();
        InputStream is = null;
        FileOutputStream fos = null;
        // For a resumed request the body holds only the remaining bytes, so the full size adds the
        // offset: resumeOffset 1000 and contentLength 500 give 1500, with 1000 already counted as
        // downloaded.
        int totalBytesNow = (int) (resumeOffset + body.contentLength());
        int downloadedBytes = (int) resumeOffset;
        try {
            if (response.code() == 206) {
                // Append mode keeps the bytes from earlier attempts so the range continues the
                // file.
                fos = new FileOutputStream(tempFile, true);
                // Message 0 lets the downloader record the total size before any progress arrives.
                MainThread.postMessage(downloader, 0, totalBytesNow, downloadedBytes, key);
                is = body.byteStream();
                byte[] buffer = new byte[1024 * 1024];
                int len;
                // Starting at zero makes the first chunk post progress; later posts are more than
                // 300 ms apart.
                long lastProgressTime = 0;
                while ((len = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                    downloadedBytes += len;
                    long now = SystemClock.elapsedRealtime();
                    if (now - lastProgressTime > 300) {
                        MainThread.postMessage(downloader, 3, totalBytesNow, downloadedBytes, key);
                        lastProgressTime = now;
                    }
                    // 已写入的块保留，取消后停止读取
                    if (((RealCall) call).isCanceled()) return;
                }
                fos.close();
                fos = null;
                File finalFile = targetFile;
                // When temp and target are the same path, the file is reported as is. Otherwise
                // the ".tmp" part of the path is replaced with the URL's extension, and if the
                // rename fails the temp file itself is reported.
                if (!MainThread.isSamePath(tempFile.getAbsolutePath(),
                        targetFile.getAbsolutePath())) {
                    // 用 url 中的扩展名替换临时文件的 .tmp
                    String suffix = DownloadCallback.getExtension(url);
                    String newPath = tempFile.getAbsolutePath().replaceAll(".tmp", suffix);
                    finalFile = new File(newPath);
                    if (!tempFile.renameTo(finalFile)) {
                        finalFile = tempFile;
                    }
                }
                DownloadResult result = new DownloadResult();
                result.key = key;
                result.file = finalFile;
                MainThread.post(downloader, 2, result);
            } else if (response.code() == 200) {
                // The server ignored the range, so the resume offset is dropped and the temp file
                // is truncated and written again from byte zero.
                totalBytesNow = (int) body.contentLength();
                fos = new FileOutputStream(tempFile);
                downloadedBytes = 0;
                MainThread.postMessage(downloader, 0, totalBytesNow, downloadedBytes, key);
                is = body.byteStream();
                byte[] buffer = new byte[1024 * 1024];
                int len;
                long lastProgressTime2 = 0;
                while ((len = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                    downloadedBytes += len;
                    long now = SystemClock.elapsedRealtime();
                    if (now - lastProgressTime2 > 300) {
                        MainThread.postMessage(downloader, 3, totalBytesNow, downloadedBytes, key);
                        lastProgressTime2 = now;
                    }
                    if (((RealCall) call).isCanceled()) return;
                }
                fos.close();
                fos = null;
                File finalFile = targetFile;
                if (!MainThread.isSamePath(tempFile.getAbsolutePath(),
                        targetFile.getAbsolutePath())) {
                    String suffix = DownloadCallback.getExtension(url);
                    String newPath = tempFile.getAbsolutePath().replaceAll(".tmp", suffix);
                    finalFile = new File(newPath);
                    if (!tempFile.renameTo(finalFile)) {
                        finalFile = tempFile;
                    }
                }
                DownloadResult result = new DownloadResult();
                result.key = key;
                result.file = finalFile;
                MainThread.post(downloader, 2, result);
            } else if (response.code() == 416) {
                // 范围无效：临时文件已完整
                File finalFile = targetFile;
                // No body is read; the existing temp file is finalized the same way as after a
                // full read.
                if (!MainThread.isSamePath(tempFile.getAbsolutePath(),
                        targetFile.getAbsolutePath())) {
                    String suffix = DownloadCallback.getExtension(url);
                    String newPath = tempFile.getAbsolutePath().replaceAll(".tmp", suffix);
                    finalFile = new File(newPath);
                    if (!tempFile.renameTo(finalFile)) {
                        finalFile = tempFile;
                    }
                }
                DownloadResult result = new DownloadResult();
                result.key = key;
                result.file = finalFile;
                MainThread.post(downloader, 2, result);
            } else {
                // Any other status is a failure whose code is the HTTP status itself, with no
                // detail.
                ModelDownloader.reportError(downloader, key, response.code(), null);
            }
        } catch (Exception e) {
            // An exception after cancellation is not reported, matching the silent return on
            // cancel; any other exception is reported with code -31.
            if (!((RealCall) call).isCanceled()) {
                String errorCode = ModelDownloader.errorCodeOf(e);
                ModelDownloader.reportError(downloader, key, -31, errorCode);
            }
        } finally {
            // Streams are closed on every exit path, including the early return on cancel; fos is
            // set to null after a normal close so it is not closed twice.
            try {
                if (fos != null) {
                    fos.close();
                }
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}

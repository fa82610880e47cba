/*
 * Runs OkHttp downloads for model files and turns the messages posted by FileDownloadCallback into
 * progress, retry and completion steps. The tasks map links each request key to its
 * DownloadTaskParams; messages for keys without an entry only clear bookkeeping. Message 0 records
 * a pack's total size, and 3 computes pack-wide progress and updates the recognizer mode and
 * notification. Message 1 schedules a retry or reports the failure, and 2 either hands a zip file
 * to md5 verification and unzipping or starts the pack's next file. reportError and errorCodeOf
 * are shared with the request callbacks to build failure messages.
 */
package app.download.impl;

import android.text.format.Formatter;

import androidx.fragment.app.y_2;

import app.bridge.MultiDelegate;
import app.model.download.DownloadTaskParams;
import app.model.download.Md5Verifier;
import app.model.download.ModelDownloader2;
import app.model.download.RetryDownloadTask;
import app.model.download.UnzipOnVerified;
import app.net.MainThread;
import app.net.MessageCallback;
import app.net.CallbackConstants;
import app.net.TaskScheduler;

import com.solvavan.superrecorder.App;
import com.solvavan.superrecorder.dao.data.RecognizerMode;

import java.io.EOFException;
import java.io.File;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLException;

import okhttp3.OkHttpClient;

/**
 * 模型文件下载器，使用 OkHttp 下载，并通过消息回调分发下载状态
 */
public final class ModelDownloader implements MessageCallback {

    public final OkHttpClient client;
    /**
     * Maps a request key to its DownloadTaskParams; the entry is removed when the file succeeds or
     * fails, so later messages for that key find nothing.
     */
    public final HashMap tasks;
    public final HashMap startedKeys;

    public ModelDownloader() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Connect and read timeouts are both 6 seconds.
        builder.connectTimeout(6000L, TimeUnit.MILLISECONDS);
        builder.readTimeout(6000L, TimeUnit.MILLISECONDS);
        client = new OkHttpClient(builder);
        tasks = new HashMap();
        startedKeys = new HashMap();
    }

    /**
     * 发送下载失败消息
     */
    public static void reportError(ModelDownloader downloader, String key, int code, String detail) {
        // Builds message 1 with the code in arg1 and the key and detail in a DownloadResult;
        // onMessage turns it into a retry or a reported failure.
        DownloadResult result = new DownloadResult();
        result.key = key;
        result.errorDetail = detail;
        MainThread.postMessage(downloader, 1, code, 0, result);
    }

    /**
     * 将异常映射为简短的错误标识
     */
    public static String errorCodeOf(Throwable e) {
        String code;
        // Order matters: ConnectException is a SocketException subclass, so it is tested before
        // the generic SocketException branch to keep its own label.
        if (e instanceof SocketTimeoutException) {
            code = "timeout";
        } else if (e instanceof UnknownHostException) {
            code = "dns";
        } else if (e instanceof ConnectException) {
            code = "conn_refused";
        } else if (e instanceof SSLException) {
            code = "ssl";
        } else if (e instanceof SocketException) {
            code = "conn_reset";
        } else if (e instanceof EOFException) {
            code = "eof";
        } else {
            // Unlisted exceptions use their class's simple name, which is empty for anonymous
            // classes, so "io" is used in that case.
            code = e.getClass().getSimpleName();
            if (code.isEmpty()) {
                code = "io";
            }
        }
        return code;
    }

    // ------------------------------------------------------------------
    // MessageCallback implementation
    // ------------------------------------------------------------------

    @Override
    public void onMessage(int what, int arg1, int arg2, Object obj) {
        if (0 == what) {
            String key = (String) obj;
            // A missing entry means the task already finished or failed, so only the key's
            // bookkeeping is cleared.
            DownloadTaskParams params = (DownloadTaskParams) tasks.get(key);
            if (params == null) {
                startedKeys.remove(key);
                tasks.remove(key);
            } else {
                HashMap totalSizes = params.downloader.pendingTasks;
                String packId = params.packId;
                // The current file's total from arg1 is stored as the pack total under the pack
                // id, where message 3 reads it.
                totalSizes.put(packId, (long) arg1);
                android.util.Log.d("QnModelDownloader",
                        "[" + params.packId + "] download init file="
                                + params.fileName + " total=" + arg1
                                + " progress=" + arg2);
            }
        } else if (3 == what) {
            String key = (String) obj;
            DownloadTaskParams params = (DownloadTaskParams) tasks.get(key);
            if (params == null) {
                startedKeys.remove(key);
                tasks.remove(key);
            } else {
                app.model.download.ModelDownloader manager = params.downloader;
                // 已下载完成的前序文件大小之和
                long finishedSize = 0L;
                // Files before fileIndex in params.files count as done; their on-disk sizes in the
                // params.file directory are summed, and missing files add nothing.
                for (int index = 0; index < params.fileIndex; index++) {
                    String name = (String) params.files.get(index);
                    File partFile = new File(params.file, name);
                    if (partFile.exists()) {
                        finishedSize += partFile.length();
                    }
                }
                HashMap totalSizes = manager.pendingTasks;
                String packId = params.packId;
                long totalSize;
                if (totalSizes.containsKey(packId)) {
                    totalSize = (Long) totalSizes.get(packId);
                } else {
                    // Without a recorded total the size is 0, which later suppresses the
                    // notification.
                    totalSize = 0L;
                }
                if (arg1 > 0) {
                    // Math.max keeps the divisor at least 1. For example, 2000 finished bytes plus
                    // 500 in this file over a 5000 total logs 50%.
                    int packPercent = (int) ((arg2 + finishedSize) * 100L / Math.max(totalSize, 1L));
                    android.util.Log.v("QnModelDownloader",
                            y_2.v("[", packId, "] progress file=").append(params.fileName).append(" ")
                                    .append(arg2).append("/").append(arg1).append(" pack=").append(packPercent)
                                    .append("%").toString());
                }
                long currentSize = finishedSize + arg2;
                MultiDelegate delegate = params.callback;
                RecognizerMode mode = (RecognizerMode) ((ModelDownloader2) delegate.target).modes.get(packId);
                if (mode != null) {
                    mode.setCurrentSize(currentSize);
                    mode.setTotalSize(totalSize);
                }
                // The speakerPack pack updates only its mode; other packs also push overall
                // progress and the sync notification.
                if (!"speakerPack".equals(packId)) {
                    ((ModelDownloader2) delegate.target).updateProgress(totalSize, currentSize);
                    ModelDownloader2 modelManager = (ModelDownloader2) delegate.target;
                    if (totalSize > 0L) {
                        // For example, 2500 of 10000 bytes gives 25, shown with both sizes
                        // formatted as text.
                        int percent = (int) (100L * currentSize / totalSize);
                        String sizeText = Formatter.formatFileSize(App.appContext, currentSize) + " / "
                                + Formatter.formatFileSize(App.appContext, totalSize);
                        modelManager.getSyncHelper().showSttSyncNotification(percent, sizeText, false);
                    }
                }
            }
        } else if (1 == what) {
            if (!(obj instanceof DownloadResult)) {
                return;
            }
            DownloadResult result = (DownloadResult) obj;
            startedKeys.remove(result.key);
            // Removing the task first means any later message for this key finds no entry.
            DownloadTaskParams callback = (DownloadTaskParams) tasks.remove(result.key);
            if (callback != null) {
                String errorDetail = result.errorDetail;
                android.util.Log.w("QnModelDownloader", "[" + callback.packId
                        + "] download fail file=" + callback.fileName
                        + " code=" + arg1 + " detail=" + errorDetail
                        + " retry=" + callback.retryCount + "/3");
                String packId = callback.packId;
                String token = callback.token;
                File file = callback.file;
                String url = callback.url;
                String md5 = callback.md5;
                MultiDelegate delegate = callback.callback;
                int fileIndex = callback.fileIndex;
                int retryCount = callback.retryCount;
                app.model.download.ModelDownloader manager = callback.downloader;
                // Retries are scheduled while retryCount is below 3, posted to the manager's main
                // handler with the current count. After that the pack's request tag is dropped,
                // and the code (HTTP status, -30 or -31) and detail go to onQiniuFailure.
                if (retryCount < 3) {
                    android.util.Log.d("QnModelDownloader",
                            y_2.v("[", packId, "] scheduling retry #").append(retryCount + 1)
                                    .append(" for fileIndex=").append(fileIndex).toString());
                    manager.mainHandler.post(new RetryDownloadTask(manager, packId, token, file, url, md5,
                            delegate, fileIndex, retryCount));
                } else {
                    android.util.Log.e("QnModelDownloader",
                            new StringBuilder("[").append(packId).append("] file retries exhausted fileIndex=").append(fileIndex)
                                    .append(" errorCode=").append(arg1).append(" errorDetail=").append(errorDetail)
                                    .append(" \u2192 reporting failure to caller").toString());
                    manager.requestTags.remove(packId);
                    ModelDownloader2 modelManager = (ModelDownloader2) delegate.target;
                    ModelDownloader2 instance = ModelDownloader2.instance;
                    modelManager.onQiniuFailure(arg1, packId, errorDetail);
                }
            }
        } else if (2 == what) {
            if (!(obj instanceof DownloadResult)) {
                return;
            }
            DownloadResult result = (DownloadResult) obj;
            DownloadTaskParams callback = (DownloadTaskParams) tasks.remove(result.key);
            if (callback != null) {
                File downloadedFile = result.file;
                String packId = callback.packId;
                String fileName = callback.fileName;
                android.util.Log.i("QnModelDownloader", "[" + packId
                        + "] file downloaded ok file=" + fileName
                        + " size=" + downloadedFile.length());
                // A zip file goes to runAsync with an Md5Verifier for the expected md5 and an
                // UnzipOnVerified for the pack directory; other files lead straight to the next
                // part.
                if (fileName.endsWith(".zip")) {
                    File file = callback.file;
                    MultiDelegate delegate = callback.callback;
                    app.model.download.ModelDownloader manager = callback.downloader;
                    TaskScheduler scheduler = CallbackConstants.INSTANCE;
                    String md5 = callback.md5;
                    scheduler.runAsync(new Md5Verifier(md5, packId, downloadedFile),
                            new UnzipOnVerified(manager, packId, downloadedFile, file, delegate));
                } else {
                    // The next file index is requested with a retry count of 0, so each file gets
                    // its own retries.
                    callback.downloader.downloadPart(callback.packId, callback.token, callback.file,
                            callback.url, callback.md5, callback.callback,
                            callback.fileIndex + 1, 0);
                }
            }
            // Cleared even when no task entry was found.
            startedKeys.remove(result.key);
        }
    }
}

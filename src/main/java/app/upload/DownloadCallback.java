/*
 * Receives an OkHttp download reply for one key and writes the body into a temporary file. It
 * appends when the server answers 206 for a resumed range and rewrites from the start on 200.
 * While copying, it reports a start message and throttled progress to the DownloadManager through
 * MainThread. It then moves the temp file to the target, falling back to a rename that swaps text
 * matching ".tmp" in the path for the extension taken from fileName. A 416 is taken as an already
 * finished file; other statuses, transport failures and copy exceptions become error messages
 * carrying the key.
 */
package app.upload;

import android.os.SystemClock;

import org.jetbrains.annotations.NotNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import app.net.MainThread;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.connection.RealCall;

public final class DownloadCallback implements Callback {
    // 用于取扩展名的文件名，可以为null。
    public final String fileName;
    // 下载中的临时文件。
    public final File tempFile;
    // 下载目标文件。
    public final File targetFile;
    // 下载任务的标识键。
    public final String key;
    // 接收下载消息的管理器。
    public final DownloadManager owner;
    // 断点续传的起始偏移。
    public final long offset;

    public DownloadCallback(DownloadManager owner, String key, long offset, File tempFile, File targetFile, String fileName) {
        this.owner = owner;
        this.key = key;
        this.offset = offset;
        this.tempFile = tempFile;
        this.targetFile = targetFile;
        this.fileName = fileName;
    }

    // 请求失败：通知网络错误。
    @Override
    public void onFailure(@NotNull Call call, @NotNull IOException e) {
        DownloadResult result = new DownloadResult();
        result.key = key;
        // Transport failures with no reply are reported with status -30 and no file.
        MainThread.postMessage(owner, 1, -30, 0, result);
    }

    @Override
    public void onResponse(@NotNull Call call, @NotNull Response response) {

        ResponseBody body = response.body();
        InputStream input = null;
        FileOutputStream output = null;
        int code = response.code();
        long len = body.contentLength();
        try {

            // For a 206, total adds the body length to offset: with offset 1000 and a 4000-byte
            // body, total is 5000 and progress starts at 1000.
            int total = (int) (len + offset);
            int total2 = (int) offset;

            if (code == 206) {
                // 断点续传
                output = new FileOutputStream(tempFile, true);
            } else if (code == 200) {
                // 正常全文下载
                total = (int) body.contentLength();
                // Without the append flag the stream truncates the temp file, dropping earlier
                // partial bytes, which is why the counter restarts at zero.
                output = new FileOutputStream(tempFile);
                total2 = 0;
            } else if (code == 416) {
                // 文件已下载完成
                File renameFile = targetFile;

                // Reports the target file when moveFile succeeds; otherwise it tries the renamed
                // path, and if that rename also fails the temp file itself is reported.
                if (!MainThread.moveFile(tempFile.getAbsolutePath(), targetFile.getAbsolutePath())) {
                    String path = tempFile.getAbsolutePath();
                    String prefix = getExtension(fileName);
                    path = path.replaceAll(".tmp", prefix);
                    renameFile = new File(path);
                    if (!tempFile.renameTo(renameFile)) {
                        renameFile = tempFile;
                    }
                }
                DownloadResult result = new DownloadResult();
                result.key = key;
                result.file = renameFile;
                MainThread.postObject(owner, 2, result);
                return;
            } else {
                DownloadResult result = new DownloadResult();
                result.key = key;
                MainThread.postMessage(owner, 1, code, 0, result);
                return;
            }
            // The start message carries the expected total and the bytes already on disk, sent
            // before any body bytes are read.
            MainThread.postMessage(owner, 0, total, total2, key);

            input = body.byteStream();
            byte[] chunk = new byte[1024 * 1024];
            int len2;
            long preTime = 0;
            long nowTime;
            while ((len2 = input.read(chunk)) != -1) {
                output.write(chunk, 0, len2);
                total2 += len2;
                nowTime = SystemClock.elapsedRealtime();
                // preTime starts at 0, so the first chunk reports; after that, progress goes out
                // at most about every 300 ms of elapsed real time.
                if (nowTime - preTime > 300) {
                    MainThread.postMessage(owner, 3, total, total2, key);
                    preTime = nowTime;
                }
                // 检查是否被取消
                if (((RealCall) call).isCanceled()) {
                    // On cancel the temp file is kept for a later resume and nothing is reported.
                    return;
                }
            }

            // Closing here, ahead of the move, releases the file before moveFile or renameTo works
            // on it; the later close in finally has no further effect.
            output.close();

            File renameFile = targetFile;

            if (!MainThread.moveFile(tempFile.getAbsolutePath(), targetFile.getAbsolutePath())) {
                String path = tempFile.getAbsolutePath();
                String prefix = getExtension(fileName);
                path = path.replaceAll(".tmp", prefix);
                renameFile = new File(path);
                if (!tempFile.renameTo(renameFile)) {
                    renameFile = tempFile;
                }
            }
            DownloadResult result = new DownloadResult();
            result.key = key;
            result.file = renameFile;
            MainThread.postObject(owner, 2, result);
        } catch (Exception e2) {
            // Exceptions raised once the call is canceled are dropped silently; any other
            // exception is reported as status -31.
            if (!((RealCall) call).isCanceled()) {
                DownloadResult result = new DownloadResult();
                result.key = key;
                MainThread.postMessage(owner, 1, -31, 0, result);
            }
        } finally {
            try {
                if (output != null) {
                    output.close();
                }
                if (input != null) {
                    input.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    // 从文件名中取出扩展名（不含 ? 之后的部分），取不到时为空串。
    public static String getExtension(String name) {
        String extension = "";
        if (name != null) {
            // Example: "clip.mp4?v=2" has '?' at 8 and its last dot at or before 8 is at 4, giving
            // ".mp4"; a name with no dot, or a dot only after '?', gives an empty string.
            int queryIndex = name.indexOf("?");
            int end = queryIndex == -1 ? name.length() : queryIndex;
            int dotIndex = name.lastIndexOf(".", end);
            if (dotIndex != -1) {
                extension = name.substring(dotIndex, end);
            }
        }
        return extension;
    }

}

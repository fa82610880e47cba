/*
 * Downloads a pack file by file. downloadPart looks up the pack's file list and starts an HTTP GET
 * for the file at fileIndex through the shared downloader in DownloadHolder; once the index runs
 * past the list, it reports success. Partial data lives in a .tmp file next to the target, and the
 * length of that file decides where the Range request resumes. requestTags holds the current task
 * key for each pack and is cleared on completion.
 */
package app.model.download;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.h1_2;

import app.bridge.MultiDelegate;
import app.download.impl.DownloadHolder;
import app.download.impl.FileDownloadCallback;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * ModelDownloader (Qiniu download source): downloads the model zip of a pack from a signed URL,
 * resuming from a partial .tmp file when one exists.
 */
public final class ModelDownloader {
    /**
     * Maps each pack id to its ordered list of file names and is shared by all instances. Each
     * list holds one zip, so index 0 is the only file.
     */
    public static final HashMap packFiles = new HashMap();
    public final HashMap pendingTasks = new HashMap();
    public final HashMap requestTags = new HashMap();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final h1_2 lifecycle = new h1_2();

    static {
        // Each pack is downloaded as a single zip.
        packFiles.put("speakerPack", Arrays.asList("speakerPack.zip"));
        packFiles.put("senseVoicePack", Arrays.asList("senseVoicePack.zip"));
        packFiles.put("whisperBasePack", Arrays.asList("whisperBasePack.zip"));
        packFiles.put("whisperTinyPack", Arrays.asList("whisperTinyPack.zip"));
    }

    public final void downloadPart(String packId, String token, File targetDir, String url, String md5, MultiDelegate callback, int fileIndex, int retryCount) {
        List files = (List) packFiles.get(packId);
        HashMap requestTags = this.requestTags;

        if (files != null && fileIndex < files.size()) {
            String fileName = (String) files.get(fileIndex);
            File file = new File(targetDir, fileName);
            // This key is shared by requestTags, downloader.tasks and startedKeys. For example,
            // whisperTinyPack at index 0 gives whisperTinyPack_0.
            String taskKey = packId + "_" + fileIndex;
            requestTags.put(packId, taskKey);

            File tmpFile = new File(file.getAbsolutePath() + ".tmp");
            // For example, a 5000000-byte .tmp gives the header bytes=5000000- below, so only the
            // remaining bytes are requested. With no .tmp the request starts at byte 0.
            long startPoints = tmpFile.exists() ? tmpFile.length() : 0L;

            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("[");
            stringBuilder.append(packId).append("] download start file=").append(fileName);
            stringBuilder.append(" index=").append(fileIndex).append("/").append(files.size() - 1);
            stringBuilder.append(" retry=").append(retryCount).append(" startPoints=").append(startPoints);
            stringBuilder.append(startPoints > 0L ? " (resuming)" : " (fresh)");
            Log.i("QnModelDownloader", stringBuilder.toString());

            app.download.impl.ModelDownloader downloader = DownloadHolder.downloader;
            DownloadTaskParams params = new DownloadTaskParams(this, packId, fileName, files, fileIndex, targetDir, callback, token, url, md5, retryCount);
            // Resume the partial .tmp file from its current length
            Request.Builder builder = new Request.Builder();
            builder.method("GET", null);
            builder.url(url);
            builder.addHeader("Range", "bytes=" + startPoints + "-");
            Request request = builder.build();
            // Params are stored even when a call for this key already exists, replacing the
            // earlier entry; only the enqueue below is guarded.
            downloader.tasks.put(taskKey, params);
            HashMap calls = downloader.startedKeys;
            // This guard keeps one call per task key. A repeated downloadPart for the same pack
            // and index updates the params but starts no second request.
            if (!calls.containsKey(taskKey)) {
                OkHttpClient.Builder clientBuilder = downloader.client.newBuilder();
                Call call = new OkHttpClient(clientBuilder).newCall(request);
                calls.put(taskKey, call);
                call.enqueue(new FileDownloadCallback(downloader, taskKey, startPoints, tmpFile, file, url));
            }
        } else {
            // Reached when fileIndex is past the last file, or when the pack id has no file list.
            Log.i("QnModelDownloader", "[" + packId + "] all files downloaded successfully");
            requestTags.remove(packId);
            callback.onDownloadSuccess(packId);
        }
    }

}

/*
 * Repeats one file download with the same pack, token, URL, hash, directory and delegate, passing
 * retryCount + 1 so downloadPart logs the higher count. For example, a task built with retryCount
 * 2 starts an attempt logged as retry=3 at the same fileIndex.
 */
package app.model.download;

import app.bridge.MultiDelegate;

import java.io.File;

/** Downloads file [fileIndex] of [packId] again with the retry count incremented. */
public final class RetryDownloadTask implements Runnable {
    public final ModelDownloader downloader;
    public final String packId, token, url;
    public final File targetDir;
    public final String md5;
    public final MultiDelegate callback;
    public final int fileIndex;
    public final int retryCount;

    public RetryDownloadTask(ModelDownloader downloader, String packId, String token, File targetDir,
                      String url, String md5, MultiDelegate callback, int fileIndex, int retryCount) {
        this.downloader = downloader;
        this.packId = packId;
        this.token = token;
        this.targetDir = targetDir;
        this.url = url;
        this.md5 = md5;
        this.callback = callback;
        this.fileIndex = fileIndex;
        this.retryCount = retryCount;
    }

    @Override
    public void run() {
        downloader.downloadPart(packId, token, targetDir, url, md5, callback, fileIndex, retryCount + 1);
    }
}

/*
 * Immutable bundle of everything one file download needs. ModelDownloader.downloadPart stores it
 * in the shared downloader's task map under the key packId + "_" + fileIndex, where the download
 * callback can look it up.
 */
package app.model.download;

import app.bridge.MultiDelegate;

import java.io.File;
import java.util.List;

/** Parameters for one file download attempt, registered with app.download.impl.FileDownloader. */
public final class DownloadTaskParams {
    public final ModelDownloader downloader;
    public final String packId, fileName;
    public final List files;
    /**
     * downloadPart passes the target directory here, not the file being written.
     */
    public final File file;
    public final MultiDelegate callback;
    public final String token, url, md5;
    /**
     * fileIndex points into files; retryCount is how many attempts came before this one.
     */
    public final int fileIndex, retryCount;

    public DownloadTaskParams(ModelDownloader downloader, String packId, String fileName, List files, int fileIndex,
                              File file, MultiDelegate callback, String token, String url, String md5, int retryCount) {
        this.downloader = downloader;
        this.packId = packId;
        this.fileName = fileName;
        this.files = files;
        this.fileIndex = fileIndex;
        this.file = file;
        this.callback = callback;
        this.token = token;
        this.url = url;
        this.md5 = md5;
        this.retryCount = retryCount;
    }
}

/*
 * Carries a download's key and, on success, its resulting file.
 */
package app.upload;

import java.io.File;

// 下载结果。
public final class DownloadResult {
    public String key;
    public File file;
}

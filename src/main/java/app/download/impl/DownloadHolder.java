/*
 * Keeps a single ModelDownloader, created when the class loads, for shared static access.
 */
package app.download.impl;

/**
 * 下载器持有类
 */
public abstract class DownloadHolder {

    public static final ModelDownloader downloader = new ModelDownloader();
}

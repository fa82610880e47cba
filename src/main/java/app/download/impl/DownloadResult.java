package app.download.impl;

import java.io.File;

/**
 * 下载结果
 */
public final class DownloadResult {
    /** 任务key */
    public String key;
    /** 下载完成后的文件（成功回调时） */
    public File file;
    /** 错误详情（失败回调时） */
    public String errorDetail;
}

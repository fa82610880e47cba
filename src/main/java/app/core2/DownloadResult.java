package app.core2;

import app.audio2.MediaFileInfo;

/**
 * The offline model a confirm dialog asks to download.
 */
public final class DownloadResult {
    public MediaFileInfo model;
}

package app.upload

/** The one DownloadManager of the app: tracks running file downloads by task key. */
object DownloadManagerHolder {
    @JvmField
    val instance = DownloadManager()
}

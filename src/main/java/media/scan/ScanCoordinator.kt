package media.scan

/**
 * The media scanners of the app. refresh() runs after the library changed on disk (rename, delete,
 * import): every scanner that already holds results scans again, so its lists do not show stale
 * files.
 */
class ScanCoordinator {
    @JvmField
    val scanners = ArrayList<MediaScanner>()

    fun refresh() {
        for (scanner in scanners) {
            if (scanner.scanned.get()) {
                scanner.rescan()
            }
        }
    }

    companion object {
        @JvmField
        val instance = ScanCoordinator()
    }
}

package task

/**
 * A format conversion task as CloudSyncTask's delete case sees it: its output files, each with
 * its path. Only that case, which nothing builds, names it.
 */
interface ConvertTask {
    val outputs: List<Output>

    interface Output {
        val path: String
    }
}

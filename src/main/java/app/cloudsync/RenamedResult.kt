/*
 * Sync result that carries a target file and prints as Renamed(targetFile=...).
 */
package app.cloudsync

import java.io.File

data class RenamedResult(
    val targetFile: File
) : SyncResult() {
    override fun toString(): String = "Renamed(targetFile=$targetFile)"
}

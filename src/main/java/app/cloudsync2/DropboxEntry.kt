/*
 * Describes one Dropbox entry with folder, file and deletion flags, a path, and an optional size
 * and hash.
 */
package app.cloudsync2

data class DropboxEntry(
    val id: String,
    val name: String,
    val isFolder: Boolean,
    val isFile: Boolean,
    val isDeleted: Boolean,
    val pathLower: String,
    val modifiedAtMs: Long,
    val sizeBytes: Long?,
    val contentHash: String?
)

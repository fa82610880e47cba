/*
 * Describes one drive entry with folder, file and deletion flags, plus an optional size and
 * content hash.
 */
package app.cloudsync2

data class DriveItem(
    val id: String,
    val name: String,
    val isFolder: Boolean,
    val isFile: Boolean,
    val isDeleted: Boolean,
    val parentPath: String,
    val modifiedAtMs: Long,
    val sizeBytes: Long?,
    val quickXorHash: String?
)

/*
 * Holds the metadata for one remote file; its size and MD5 checksum may be null.
 */
package app.cloudsync2

data class DriveFileItem(
    val fileId: String,
    val fileName: String,
    val mimeType: String,
    val modifiedAtMs: Long,
    val sizeBytes: Long?,
    val md5Checksum: String?,
    val parents: List<String>,
    val trashed: Boolean,
    val appProperties: Map<String, String>,
)

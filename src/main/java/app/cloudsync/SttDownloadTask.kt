package app.cloudsync

import com.solvavan.superrecorder.helper.cloudsync.model.CloudRecordIndex
import com.solvavan.superrecorder.helper.cloudsync.model.CloudRemoteFile
import java.io.File
import java.util.concurrent.Callable

/**
 * Downloads one STT file of [index] from its remote STT folder into [targetDir] under the same
 * name. Returns (remoteFile, fingerprint, ok); any failure gives ok = false.
 */
internal class SttDownloadTask(
    private val remoteFile: CloudRemoteFile,
    private val fingerprint: String?,
    private val context: ActiveContext,
    private val index: CloudRecordIndex,
    private val targetDir: File
) : Callable<Triple<CloudRemoteFile, String?, Boolean>> {
    override fun call(): Triple<CloudRemoteFile, String?, Boolean> {
        val remotePath = "${index.sttFolderRemotePath}/${remoteFile.name}"
        val ok = runCatching {
            context.adapter.downloadFile(File(targetDir, remoteFile.name), context.accountId, remotePath)
        }.getOrDefault(false)
        return Triple(remoteFile, fingerprint, ok)
    }
}

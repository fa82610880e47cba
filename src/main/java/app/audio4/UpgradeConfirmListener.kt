package app.audio4

import android.content.Intent
import android.net.Uri
import app.dialog.ResultCallback

/** Confirming the upgrade dialog opens the download address of the new version. */
class UpgradeConfirmListener(private val checker: UpgradeChecker, private val downloadUrl: String) : ResultCallback {
    override fun onResult(obj: Any?) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            checker.activity.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

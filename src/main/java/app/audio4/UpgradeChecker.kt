/*
 * Handles the response of an update check by parsing the JSON body. When the reported version_code
 * is above the installed one, it shows an InfoItem with the version name and notes, whose callback
 * is an UpgradeConfirmListener for the download URL. Errors are only printed or passed on.
 */
package app.audio4

import android.app.Activity
import androidx.core.view.i2_2
import app.dialog.InfoItem
import app.net.JsonListener
import com.solvavan.superrecorder.App
import com.solvavan.superrecorder.R
import kotlin.jvm.internal.i_2
import org.json.JSONObject
import java.util.Locale

class UpgradeChecker(val activity: Activity, val showNoUpdateMessage: Boolean) : JsonListener {

    override fun onResponse(status: Int, body: String?) {
        val activity = this.activity
        try {
            val json = JSONObject(body)
            // A nonzero status ends handling silently; parse errors land in the catch below.
            if (json.getInt("status") != 0) return
            val version = JSONObject(i2_2.o(json.getString("data"))).getJSONObject("version")
            val latest = version.optInt("version_code")
            val currentVersion = App.getVersionCode()
            if (latest > currentVersion) {
                val downloadUrl = version.optString("download_url")
                // A newer version without a download_url is ignored.
                if (downloadUrl.length == 0) return
                val minVersionCode = version.optInt("min_version_code")
                val versionString = version.getString("version_name")
                // A language containing "zh" uses memo; otherwise memo_i18n.en is preferred, and
                // since optString gives an empty string for a missing "en" key, memo is the
                // fallback only when memo_i18n itself is absent.
                val memo: String?
                if (i_2.I().language.lowercase(Locale.getDefault()).contains("zh")) {
                    memo = version.optString("memo")
                } else {
                    val i18n = version.optJSONObject("memo_i18n")
                    val english: String? = i18n?.optString("en")
                    memo = english ?: version.optString("memo")
                }
                if (activity.isFinishing) return
                // The item is enabled only when the installed version is at least
                // min_version_code; e.g. installed 40 with minimum 45 gives a disabled item.
                val optional = minVersionCode <= currentVersion
                val infoItem = InfoItem(activity)
                infoItem.itemName = versionString
                infoItem.summary = memo
                infoItem.enabled = optional
                infoItem.callback = UpgradeConfirmListener(this, downloadUrl)
                infoItem.show()
            } else if (showNoUpdateMessage) {
                i_2.G0(R.string.no_new_version_tip)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onError(status: Int, body: String?) {
        com.google.api.gax.httpjson.longrunning.stub.f_2.y("upgrade onFail:", body, "SRR")
    }
}

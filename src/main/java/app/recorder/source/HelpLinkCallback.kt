/*
 * Opens a help page in WebActivity when the silence dialog reports a result, passing the current
 * language code and a first argument chosen by App.isGooglePlay; dismissal does nothing.
 */
package app.recorder.source

import com.solvavan.superrecorder.App
import com.solvavan.superrecorder.activity.BaseActivity
import com.solvavan.superrecorder.activity.WebActivity
import app.dialog.ResultCallback
import app.audio4.InitRequests

class HelpLinkCallback(@JvmField val `activity`: BaseActivity) : ResultCallback {
    public override fun onResult(`check`: Any?) {
        val localeCode: String = kotlin.jvm.internal.i_2.I().getLanguage()
        val url: String = InitRequests.buildHelpUrl(if (App.isGooglePlay) 16 else 12, localeCode)
        WebActivity.start(`activity`, null, url, "")
    }

    public override fun onDismissed() {
    }
}

/*
 * Dispatches a click to one of several handlers chosen by the action code fixed at construction,
 * casting target to the type that branch expects. Most branches forward to a library helper, or
 * close a screen, a search field's text or a popup. Branch 2 rebuilds the player's track selection
 * parameters, and branch 8 fills a name field from a popup option. Any other action pauses offline
 * transcription.
 */
package app.ads

import dramerex.gs
import dramerex.vo0
import android.view.View
import android.widget.TextView
import androidx.media3.ui.PlayerControlView
import androidx.media3.ui.R
import com.bytedance.sdk.openadsdk.common.apu
import com.google.android.material.search.SearchView
import com.solvavan.superrecorder.activity.AboutUsActivity
import com.solvavan.superrecorder.activity.SummaryResultActivity
import app.billing3.BannerController
import app.dialog.PasswordSetupDialog
import app.recorder.stt2.OfflineSttFragment
import kotlin.jvm.internal.i_2

class ViewClickRouter(val target: Any, val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> gs.a(target as gs, view)
            1 -> vo0.a(target as vo0, view)
            2 -> {
                val controlView = (target as androidx.media3.ui.n_2).k
                val currentPlayer = controlView.j0
                // The rest of branch 2 runs only when a player is attached and c(29) on it returns
                // true; otherwise the click does nothing.
                if (currentPlayer != null && (currentPlayer as w1.h_2).c(29)) {
                    val trackSelectionParameters = (controlView.j0 as d2.y0_2).G()
                    val player = controlView.j0
                    // New parameters are built from the current ones, with a(1) and g(1) applied,
                    // and handed to W on the player. Entry 1 of f.j is then set to the
                    // exo_track_selection_auto string, and k is dismissed.
                    val builder = m2.n_2(trackSelectionParameters)
                    builder.a(1)
                    builder.g(1)
                    val overridesAndDisabledTrackTypes = m2.o_2(builder)
                    (player as d2.y0_2).W(overridesAndDisabledTrackTypes)
                    val none = controlView.getResources().getString(R.string.exo_track_selection_auto)
                    controlView.f.j[1] = none
                    controlView.k.dismiss()
                }
            }
            3 -> apu.f(target as apu, view)
            4 -> (target as SearchView).clearText()
            5 -> (target as BannerController).showBannerWithTimeout()
            6 -> (target as AboutUsActivity).onBackPressed()
            7 -> (target as SummaryResultActivity).finish()
            8 -> {
                val dialog = target as PasswordSetupDialog
                val nameEdit = dialog.nameEdit
                // the first option clears the field, any other option copies its text
                if (view.id == 2131362313) {
                    nameEdit.setText("")
                    i_2.y0(nameEdit)
                } else {
                    nameEdit.setText((view as TextView).text)
                }
                val popup = dialog.optionsPopup
                // The popup is dismissed only if it exists and is still showing.
                if (popup != null && popup.isShowing) {
                    dialog.optionsPopup?.dismiss()
                }
            }
            else -> {
                // When a session exists it is marked paused and onProgress(1) is called. lrcView
                // is then flagged manually paused and not running, whether or not a session
                // existed. Setting paused makes RunnableDispatcher kind 15 skip reportConsume, and
                // ClickActionHandler kind 10 clears the same flags.
                val fragment = target as OfflineSttFragment
                val session = fragment.sttManager!!.speechSession
                if (session != null) {
                    session.paused = true
                    session.onProgress(1)
                }
                fragment.lrcView!!.setSttManualPaused(true)
                fragment.lrcView!!.setRunning(false)
            }
        }
    }
}

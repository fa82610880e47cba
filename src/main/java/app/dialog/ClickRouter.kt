/*
 * Click handler that chooses its action from kind and casts the untyped first and second values to
 * that action's types. Kind 0 takes a SafDocument sheet and an ItemSectionAdapter. When an item is
 * selected, it logs a UI click, starts a calendar intent built from that item in the sheet's owner
 * Activity, and dismisses the sheet. Every other kind casts first to a FragmentActivity and second
 * to a file id and calls i_2.F0 with a string built from that id.
 */
package app.dialog

import android.app.Activity
import android.content.ActivityNotFoundException
import android.view.View
import androidx.fragment.app.FragmentActivity
import adapters.ItemSectionAdapter
import app.aisummary.SummaryTemplateHelper
import app.analytics.BqGateway
import app.documents.SafDocument
import app.recorder.ui.AbstractSttFragment
import app.audio4.EventLogger as EventTracker
import com.solvavan.superrecorder.R
import kotlin.jvm.internal.i_2

class ClickRouter(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : View.OnClickListener {

    /**
     * The casts are not checked against kind. Each kind must be paired with matching argument
     * types, or onClick throws ClassCastException.
     */
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val dialog = first as SafDocument
                val adapter = second as ItemSectionAdapter
                val actionItem = adapter.getSelectedItem()
                // With no selected item the click does nothing, and the sheet stays open.
                if (actionItem != null) {
                    EventTracker.getInstance()

                    // 点击了 Action Item 的添加日历按钮
                    BqGateway.logUiClick(
                        "notes",
                        "summaryResult",
                        "add_to_calendar",
                        "action_items_add_calendar",
                        null,
                        null
                    )
                    // ActivityNotFoundException is caught when no app can handle the intent, and
                    // i_2.G0 is called with the no-apps string instead. The sheet is dismissed in
                    // both cases.
                    try {
                        (dialog.owner as Activity).startActivity(
                            SummaryTemplateHelper.buildCalendarIntent(
                                dialog.owner as Activity, actionItem
                            )
                        )
                    } catch (e: ActivityNotFoundException) {
                        i_2.G0(R.string.no_apps_to_open_this_file)
                    }
                    dialog.dismissSheet()
                }
            }

            else -> {
                val activity = first as FragmentActivity?
                val fileId = second as String?
                val state = AbstractSttFragment.DEFAULT_STATE // 仅读取，未使用
                i_2.F0(activity, "player", "fileSTT_top_pay_$fileId")
            }
        }
    }
}

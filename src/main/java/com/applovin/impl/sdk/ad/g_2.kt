package com.applovin.impl.sdk.ad

import adapters.ItemClickListener
import android.view.View
import app.files.FilesFragment
import app.ui.result.PickerTimeListener
import app.ui2.SourceOptionAdapter
import com.solvavan.superrecorder.activity.TrimAudioActivity

/**
 * Not an AppLovin class: a merged listener of this app's shrunk build that kept the name; kind
 * picks the screen target belongs to.
 */
class g_2(@JvmField val target: Any, @JvmField val kind: Int) : PickerTimeListener, ItemClickListener {

    /** 8: a row of the share targets list opens its options, a second tap closes them. */
    override fun onItemClick(view: View, position: Int, tag: Any?) {
        val adapter = target as SourceOptionAdapter
        adapter.selectedPosition = if (adapter.selectedPosition == position) -1 else position
        adapter.notifyDataSetChanged()
    }

    /** 9: the trim screen keeps the picked range and shows its length. */
    override fun b(start: Float, end: Float, startSelected: Boolean) {
        val activity = target as TrimAudioActivity
        activity.startTime = start
        activity.endTime = end
        activity.updateDurationLabel(start, end)
    }

    /** 10: the files list in selection mode shows the count, and share and delete need one item. */
    fun c(count: Int) {
        val fragment = target as FilesFragment
        fragment.actionMode?.title = count.toString()
        fragment.shareItem?.isEnabled = count > 0
        fragment.deleteItem?.isEnabled = count > 0
    }
}

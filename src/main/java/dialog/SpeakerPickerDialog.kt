/*
 * Shows the view model's speakers as a single-choice list inside an alert dialog and reports the
 * chosen one when OK is pressed. The constructor seeds the adapter with the starting speaker, then
 * builds the list and the dialog but does not show it. The adapter owns the selection: each row
 * tap replaces it, and the OK handler reads it only at click time. Cancel, or OK with nothing
 * selected, reports nothing.
 */
package dialog

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.CustomAlertDialogBuilder
import app.dialog.ResultCallback
import app.transcript.TranscriptViewModel
import com.solvavan.superrecorder.R
import com.solvavan.superrecorder.helper.data.Speaker

/**
 * Lets the user pick one speaker of the transcript's speakers for a result. The confirm button
 * hands the picked speaker to listener.
 */
class SpeakerPickerDialog(
    activity: FragmentActivity,
    @JvmField var selected: Speaker?,
    @JvmField val viewModel: TranscriptViewModel
) {
    @JvmField
    var listener: ResultCallback? = null

    @JvmField
    val adapter = Adapter(viewModel.speakers)

    @JvmField
    var dialog: AlertDialog? = null

    init {
        // Set before the list gets the adapter, so the first bind already highlights the starting
        // speaker.
        adapter.selectedSpeaker = selected
        val list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = adapter
        val builder = CustomAlertDialogBuilder(activity)
        builder.setTitle(R.string.change_speaker)
        builder.setView(list)
        builder.setPositiveButton(R.string.common_ok) { _, _ ->
            val picked = adapter.selectedSpeaker
            // The listener is read at click time, so it may be assigned after construction; a null
            // listener makes OK just close.
            if (picked != null) listener?.onResult(picked)
        }
        builder.setNegativeButton(R.string.common_cancel, null)
        dialog = builder.create()
    }

    /** One row per speaker; a tapped row becomes selectedSpeaker. */
    class Adapter(private val speakers: List<Speaker>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @JvmField
        var selectedSpeaker: Speaker? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val text = TextView(parent.context)
            // 16 dp in pixels, for example 32 px at density 2.0.
            val pad = (16 * parent.resources.displayMetrics.density).toInt()
            text.setPadding(pad, pad, pad, pad)
            text.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            return object : RecyclerView.ViewHolder(text) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val speaker = speakers[position]
            val text = holder.itemView as TextView
            text.text = speaker.name
            // The comparison is by identity, so a speaker equal to, but not the same object as, a
            // list entry is not highlighted.
            text.isSelected = speaker === selectedSpeaker
            text.setOnClickListener(View.OnClickListener {
                selectedSpeaker = speaker
                // Rebinds every row so the previously selected row loses its highlight.
                notifyItemRangeChanged(0, itemCount)
            })
        }

        override fun getItemCount(): Int = speakers.size
    }
}

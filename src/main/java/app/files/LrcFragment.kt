/*
 * Fragment that follows playback in a lyric-style transcript view. It takes the transcript view
 * model from the activity and registers itself in that view model's selectedItems and as a
 * progress listener on its export task. Each progress tick moves the view. On destroy it removes
 * both registrations. The activity's save action ends the screen with the playback offset, and in
 * picker mode it also returns the picked segments.
 */
package app.files

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.adapter.TrackGroupAction
import app.transcript.TranscriptViewModel2
import app.upload.TaskAction
import com.solvavan.superrecorder.R
import com.solvavan.superrecorder.helper.stt.bean.ResultData
import com.solvavan.superrecorder.view.LrcView
import player.ProgressListener
import java.util.ArrayList

/**
 * Shows the transcript in an [LrcView] that follows playback progress.
 */
class LrcFragment : BaseFragment(), View.OnClickListener, ProgressListener {

    /**
     * Filled lazily in onCreateView from the activity scope, so this fragment shares it with the
     * activity and its other fragments.
     */
    var viewModel: TranscriptViewModel2? = null
    var lrcView: LrcView? = null
    /**
     * When false, saving returns only the offset. When true, it also returns the segments whose
     * indices are listed in pendingItems.
     */
    var pickerMode = false

    override fun onProgress(pos: Long, duration: Long) {
        // The position is narrowed to Int for the view; values above Int.MAX_VALUE would wrap.
        lrcView?.setProgress(pos.toInt())
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, state: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_lrc, parent, false)
        val lrc = root.findViewById<LrcView>(R.id.lrcView)
        this.lrcView = lrc
        lrc.setShowMode(2)
        lrc.setOnEditorListener(
            TrackGroupAction(5, lrc, this)
        )
        val vm = viewModel ?: run {
            val viewModel = ViewModelProvider(requireActivity()).get(TranscriptViewModel2::class.java)
            this.viewModel = viewModel
            viewModel
        }
        val selected = vm.selectedItems
        // The contains check keeps the fragment from being listed twice when its view is
        // recreated.
        if (!selected.contains(this)) {
            selected.add(this)
        }
        // Bound to the view lifecycle, so segment updates stop reaching the view once it is
        // destroyed.
        vm.segmentsObservable.observe(
            viewLifecycleOwner,
            CallbackObserver(0, TaskAction(lrc, 1))
        )
        // With no export task, no progress arrives and the lyric view does not move.
        vm.exportTask?.addProgressListener(this)
        lrc.setOnRequestSttListener(LrcSttListener(vm))
        return root
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel?.selectedItems?.remove(this)
        viewModel?.exportTask?.progressListeners?.remove(this)
    }

    override fun onClick(v: View?) {
        v ?: return
        // Only the screen's save action counts: SttManagerActivity hands on the clicks of its action_select view.
        if (v.id != R.id.action_select) return
        val vm = viewModel
        // -1 stands for "no position" when there is no view model or no export task.
        val position = if (vm != null) vm.exportTask?.getCurrentPosition() ?: -1L else -1L
        if (!this.pickerMode) {
            val result = Intent()
            result.putExtra("k_offset", position)
            // -1 is Activity.RESULT_OK.
            requireActivity().setResult(-1, result)
            requireActivity().finish()
            return
        }
        val viewModel2 = this.viewModel ?: return
        val activity = requireActivity()
        val result = Intent()
        val selectedData = ArrayList<ResultData>()
        val indices = viewModel2.pendingItems
        // Each index picks the segment at that position, and the returned list follows the order
        // of pendingItems.
        for (index in indices) {
            val i = (index as Number).toInt()
            val tag = viewModel2.segments[i] as ResultData
            selectedData.add(tag)
        }
        result.putExtra("k_offset", position)
        result.putParcelableArrayListExtra("k_data", selectedData)
        activity.setResult(-1, result)
        activity.finish()
    }

    companion object {
        const val DEFAULT_MODE = 0
    }
}

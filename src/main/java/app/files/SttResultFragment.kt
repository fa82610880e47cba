/*
 * Fragment that lists transcript segments and offers copy, save-again and share actions on the
 * results. The view model comes from the activity and is created lazily in onCreateView. One
 * observer feeds segment updates to the adapter. Another passes result updates, together with the
 * three action buttons, to ListResultAction. onClick sends each button to its action, and every
 * action returns early while no view model is set.
 */
package app.files

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.view.i2_2
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.media3.ui.t_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.BqGateway
import app.audio4.EventLogger
import app.dialog.CustomAlertDialogBuilder
import app.dialog.RenameDialogView
import app.transcript.ExportPickerCallback
import app.transcript.FormatChipClickListener
import app.transcript.ShareDialogClickListener
import app.transcript.TranscriptViewModel2
import app.transcript.VisibilityToggleListener
import app.ui2.ListResultAction
import app.util2.AppUtils
import com.solvavan.superrecorder.App
import com.solvavan.superrecorder.R
import com.solvavan.superrecorder.helper.`ExportProGate$BadgeAnchor`
import com.solvavan.superrecorder.helper.stt.bean.SttShareFormat
import formatting.SttTextFormatter
import kotlin.jvm.internal.i_2

/**
 * STT result host fragment — shows transcript result list with share/export actions.
 */
class SttResultFragment : BaseFragment(), View.OnClickListener {

    /**
     * Filled lazily in onCreateView from the activity scope and read by every click action.
     */
    var viewModel: TranscriptViewModel2? = null

    companion object {
        const val DEFAULT_ACTION = 0
    }

    override fun onClick(v: View?) {
        if (v == null) return
        when (v.id) {
            // Offers the cached file's name without its extension as the starting name. The chosen
            // name goes to ExportPickerCallback.
            R.id.btnAgain -> {
                val vm = viewModel ?: return
                RenameDialogView(
                    requireActivity(),
                    null,
                    AppUtils.getFileNameWithoutExtension(AppUtils.getCachePath(vm.fileBaseName, vm.fileSuffix)),
                    true
                ).apply {
                    tip = App.appContext.getString(R.string.save_tip)
                    callback = ExportPickerCallback(vm, requireActivity())
                }.show()
            }
            // Builds the share dialog from layout_share: a show-time box, a tag text, a select-all
            // box and six format chips.
            R.id.btnShare -> {
                val vm = viewModel ?: return
                val activity: FragmentActivity = requireActivity()
                val shareView = LayoutInflater.from(activity).inflate(R.layout.layout_share, null)
                val base = shareView.findViewById<ViewGroup>(R.id.container)
                val bottom1 = shareView.findViewById<ViewGroup>(R.id.content1)
                val bottom2 = shareView.findViewById<ViewGroup>(R.id.content2)
                val showTime = shareView.findViewById<CheckBox>(R.id.cbShowTime)
                val showTag = shareView.findViewById<TextView>(R.id.tvTag)
                val checkAll = shareView.findViewById<CheckBox>(R.id.cbSelectAll)

                showTime.setOnCheckedChangeListener(VisibilityToggleListener(base))
                // The chips are the first three children of each of the two rows. The layout must
                // keep them there, because every entry is cast to TextView below.
                val formatButtons = arrayOf<View>(
                    bottom1.getChildAt(0),
                    bottom1.getChildAt(1),
                    bottom1.getChildAt(2),
                    bottom2.getChildAt(0),
                    bottom2.getChildAt(1),
                    bottom2.getChildAt(2)
                )
                val listener = FormatChipClickListener(activity, showTag, formatButtons)
                for (button in formatButtons) {
                    button.setOnClickListener(listener)
                    val tv = button as TextView
                    // The chip's label text is looked up as an SttShareFormat name and passed with
                    // a top-end badge anchor.
                    i2_2.h(tv, SttShareFormat.fromName(tv.text.toString()), `ExportProGate$BadgeAnchor`.TOP_END)
                }
                // The first chip starts selected, which gives the dialog a default format.
                formatButtons[0].isSelected = true
                CustomAlertDialogBuilder(activity).apply {
                    setTitle(R.string.message_share_format)
                    setView(shareView)
                    // On OK, the listener receives the controls it needs: the show-time box, the
                    // tag view, the select-all box and the view model.
                    setPositiveButton(R.string.common_ok, ShareDialogClickListener(showTime, activity, showTag, checkAll, vm))
                    setNegativeButton(R.string.common_cancel, null)
                }.show()
            }
            R.id.tv_copy -> {
                val vm = viewModel ?: return
                // The result is unused; the call throws if the fragment is not attached to an
                // activity, which stops the copy.
                requireActivity()
                // Formats all of the view model's results as text and passes that text, with the
                // file's base name, on before showing success.
                val json = SttTextFormatter().sttToString(vm.results)
                i_2.q(vm.fileBaseName, json)
                i_2.G0(R.string.success)

                EventLogger.getInstance()
                // Logged as online or offline depending on sttEnabled.
                BqGateway.logUiClick(
                    if (vm.sttEnabled) "stt_online" else "stt_offline",
                    "sttManager",
                    null,
                    "copy_stt_text",
                    null,
                    null
                )
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, state: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_stt_result, parent, false)
        val list = root.findViewById<RecyclerView>(R.id.rv)
        val lm = LinearLayoutManager(root.context)
        list.layoutManager = lm
        // Same lazy lookup as in LrcFragment: reuse the set view model, otherwise take the
        // activity-scoped one.
        val vm = viewModel ?: run {
            val viewModel = ViewModelProvider(requireActivity()).get(TranscriptViewModel2::class.java)
            this.viewModel = viewModel
            viewModel
        }
        val listener = t_2(vm, 8)
        val adapter = TranscriptAdapter(vm, listener)
        // segmentsObservable feeds the list. The first delivery also restores the last scroll
        // position.
        vm.segmentsObservable.observe(
            viewLifecycleOwner,
            FunctionObserver(ListUpdateCallback(adapter, vm, lm))
        )
        list.adapter = adapter
        val copy = root.findViewById<Button>(R.id.tv_copy)
        copy.setOnClickListener(this)
        val again = root.findViewById<Button>(R.id.btnAgain)
        again.setOnClickListener(this)
        val share = root.findViewById<Button>(R.id.btnShare)
        share.setOnClickListener(this)
        // Whenever the results change, ListResultAction gets the new value along with the copy,
        // again and share buttons.
        vm.resultsObservable.observe(
            viewLifecycleOwner,
            FunctionObserver(ListResultAction(copy, again, share, 1))
        )
        return root
    }
}

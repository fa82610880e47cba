package adapters

import android.app.Activity
import android.content.Intent
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ads.DownloadCancelListener
import app.core2.RecognizerManager
import app.core2.SttModelEntry
import app.dialog.CustomAlertDialogBuilder
import app.model.download.ModelDownloader2
import app.transcript.RecordSearchViewModel
import com.ironsource.eh_2
import com.solvavan.superrecorder.App
import com.solvavan.superrecorder.R
import kotlin.jvm.internal.i_2

/**
 * Adapter listing selectable models.
 * Shows a checkmark next to the currently selected/checked item.
 *
 * @param resultFlag    Key used for the result intent bundle
 * @param finishOnSelect If true, finishes activity after selecting an item
 * @param showConfirm   If true, shows a download confirmation dialog when model is not downloaded
 * @param activity      The activity, used for setting result and finishing
 */
class SelectAudioAdapter(
    val resultFlag: String?,
    @JvmField val finishOnSelect: Boolean,
    val showConfirm: Boolean,
    @JvmField val activity: FragmentActivity,
    val selection: RecordSearchViewModel
) : ListAdapter<Any, RecyclerView.ViewHolder>(SummaryDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.dialog_speaker_item, parent, false)
        val holder = ThumbViewHolder2(view)
        holder.dividerView = view.findViewById(R.id.divider)
        holder.titleView = view.findViewById(R.id.tv_title)
        holder.iconView = view.findViewById(R.id.iv_checked)
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val thumbHolder = holder as ThumbViewHolder2
        val divider = thumbHolder.dividerView
        // The last row hides its divider with INVISIBLE, keeping the row height equal to the
        // others.
        val isLast = position + 1 == itemCount
        divider.visibility = if (isLast) View.INVISIBLE else View.VISIBLE

        val item = getItem(position) as SttModelEntry
        val title = item.model.title
        thumbHolder.titleView.text = title

        val vm = selection
        // In active mode, the checkmark follows the view model's selection, compared with equals.
        // Otherwise it follows the recognizer's current model, compared by identity.
        val selected = if (vm.active) {
            vm.selected == item
        } else {
            item === RecognizerManager.getInstance().currentModel
        }

        thumbHolder.iconView.visibility = if (selected) View.VISIBLE else View.INVISIBLE
        // A new listener is built on each bind so it carries this row's item.
        thumbHolder.itemView.setOnClickListener(
            eh_2(1, this, item)
        )
    }

    fun selectItem(model: SttModelEntry) {
        val vm = selection
        val activity = this.activity

        // The result holds k_flag and the model language under k_data. Every row is refreshed so
        // the old checkmark clears and the new one appears.
        if (vm.active) {
            // In active selection mode: update result and refresh UI
            val resultIntent = Intent()
            resultIntent.putExtra("k_flag", resultFlag)
            resultIntent.putExtra("k_data", model.model.language)
            activity.setResult(Activity.RESULT_OK, resultIntent)
            vm.selectSpeaker(model)
            notifyItemRangeChanged(0, itemCount)
        } else {
            // Not in selection mode: set a plain result
            activity.setResult(Activity.RESULT_OK)
            vm.selectSpeaker(model)
        }

        // If confirmation is requested and the model is not ready, offer a download
        if (!showConfirm) {
            if (finishOnSelect) {
                activity.finish()
            }
            return
        }

        RecognizerManager.getInstance()
        val use = model.isUsable(1)
        val modelState = ModelDownloader2.getInstance().getModeState(model.offlineInfo)

        // The dialog appears only for models that support mode 1 and whose state is neither 5 nor
        // 2. When it shows, the activity is not finished here.
        if (use && modelState != 5 && modelState != 2) {
            // Show confirmation dialog with download option
            val downloader = ModelDownloader2.getInstance()
            val offlineInfo = model.offlineInfo
            val hasFiles = ModelDownloader2.hasModelFiles(offlineInfo)
            // Both messages take the model size formatted for display.
            val messageResId = if (hasFiles) R.string.model_downloaded else R.string.model_need_download

            val builder = CustomAlertDialogBuilder(activity)
            // Not cancelable, so it closes only through its buttons.
            builder.setCancelable(false)
            val sizeText = Formatter.formatFileSize(App.appContext, offlineInfo.size)
            builder.setMessage(i_2.z(messageResId, sizeText))
            builder.setPositiveButton(R.string.download, DownloadCancelListener(model, 2))
            builder.setNegativeButton(R.string.cancel, null)
            builder.setOnDismissListener(DialogDismissListener(this, 0))
            builder.show()
        } else if (finishOnSelect) {
            activity.finish()
        }
    }
}

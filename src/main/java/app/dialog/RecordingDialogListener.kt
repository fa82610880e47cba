/*
 * Selection filter for the recording-quality choice dialog built by SampleRatePicker. Choosing
 * index 3 blocks the choice, puts the shown index back to the stored quality and opens an
 * AudioQualityDialog seeded with the stored recorder parameters. Choosing index 0 while i_2.t() is
 * false calls i_2.F0 and also blocks. Any other choice is stored and allowed.
 */
package app.dialog

import android.app.Activity
import androidx.appcompat.app.AlertDialog as AppDialog
import app.callbacks.DismissDispatcher
import app.media.PrefsStore
import app.adapter.SettingsCallback
import kotlin.jvm.internal.i_2
import ui.choice.ChoiceItem
import ui.choice.ItemFilter

class RecordingDialogListener(
    @JvmField val owner: SampleRatePicker,
    @JvmField val activity: Activity,
    @JvmField val dialogHolder: AppDialog,
    @JvmField val listener: ChoiceItem,
) : ItemFilter {
    override fun canSelect(item: ChoiceItem): Boolean {
        // 调用外部回调
        owner.listener?.canSelect(item)

        // 选中自定义项时弹出音质设置
        if (item.selectedIndex == 3) {
            // Uses the same key that SampleRatePicker passes to isNew when deciding whether to put
            // the recommend badge on row 3.
            owner.settings.markSeen("rq_item")
            // Stored quality indices are one lower than item indices, so a stored 1 puts the
            // selection back on item 2.
            item.selectedIndex = PrefsStore.getInstance().getRecorderQualityIndex() + 1
            val `is` = PrefsStore.getInstance().getRecorderParams()
            val dialog = AudioQualityDialog(activity, `is`[0], `is`[1])
            dialog.listener = SettingsCallback(owner, item)
            val shown = dialog.buildDialog()
            // Dismissing the quality dialog goes through DismissDispatcher, which is given the
            // outer choice dialog.
            shown.setOnDismissListener(DismissDispatcher(dialogHolder, 1))

            shown.show()
            // 始终拦截
            return false
        } else if (item.selectedIndex == 0 && !i_2.t()) {
            i_2.F0(activity, owner.tag, "highSampling")
            listener.selectedIndex = PrefsStore.getInstance().getRecorderQualityIndex() + 1
            return false
        }

        // Example: choosing item 2 stores quality index 1.
        PrefsStore.getInstance().setRecorderQualityIndex(item.selectedIndex - 1)

        return true
    }
}

/*
 * Only kind 9 acts; every path returns true, so each click counts as handled even when no fragment
 * is found.
 */
package listeners

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import app.recorder.ui.FileSttFragment
import com.solvavan.superrecorder.R
import com.solvavan.superrecorder.activity.AudioPlayActivity

/** Menu item clicks of popup menus; kind picks the menu. */
class MenuClickDispatcher(@JvmField val target: Any, @JvmField val kind: Int) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (kind) {
            // The player's "more" menu: transcribe the file with the chosen engine.
            9 -> {
                val activity = target as AudioPlayActivity
                // Ids other than the offline and online-file ones fall back to "online".
                val source = when (item.itemId) {
                    R.id.action_stt_offline -> FileSttFragment.getSourceName(false)
                    R.id.action_stt_online_file -> FileSttFragment.getSourceName(true)
                    else -> "online"
                }
                // Null holders end handling at once; the loop returns at the first
                // FileSttFragment, so any later one keeps its source.
                for (tab in activity.fragmentHolders ?: return true) {
                    val fragment = tab.fragment
                    if (fragment is FileSttFragment) {
                        fragment.switchSource(source)
                        return true
                    }
                }
            }
        }
        return true
    }
}

/*
 * Routes a (position, action) pair from a mark row to the host chosen by kind. For the player, it
 * reads the points of the loop controller's current item, checks the position against them, then
 * seeks, deletes or opens a rename dialog. A delete keeps the stored count, the audio manager, the
 * list adapter and the progress marks in step with the shortened list.
 */
package tasks

import androidx.fragment.app.FragmentActivity
import app.audio4.AudioManager2
import app.dialog.TextInputDialog
import app.recorder.ui.PlayerFragment
import app.recorder.ui.PointNoteListener
import com.solvavan.superrecorder.R
import com.solvavan.superrecorder.helper.data.PointItem
import filters.PairFilter

/**
 * Actions on a mark row; kind picks the host. 5: the player's mark list (target a PlayerFragment):
 * action 0 plays from the mark, 1 deletes it and 2 renames it.
 */
class PointClickAction(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val activity: FragmentActivity
) : PairFilter {
    /**
     * Returns false only when kind 5 gets a position outside the point list; any other kind or
     * action returns true.
     */
    override fun accept(position: Int, action: Int): Boolean {
        when (kind) {
            5 -> {
                val fragment = target as PlayerFragment
                val item = fragment.loopController.item
                // Drops a stale position, such as row 3 tapped after the list shrank to 3 points,
                // before indexing.
                if (position < 0 || position >= item.points.size) return false
                val point = item.points[position] as PointItem
                when (action) {
                    0 -> fragment.player.seek(point.timeMs, true)
                    1 -> {
                        item.points.removeAt(position)
                        // The stored count is set after the removal, so it matches the list's
                        // size.
                        item.pointCount = item.points.size
                        fragment.loopController.commit()
                        AudioManager2.getInstance().notifyChanged(item, "mark")
                        fragment.pointAdapter.notifyItemRemoved(position)
                        // Rows after the removed one move up: with 5 points and position 1
                        // removed, 4 remain and rows 1 to 3 (4 − 1 = 3) rebind.
                        fragment.pointAdapter.notifyItemRangeChanged(position, item.points.size - position)
                        fragment.progressView.setDuration(item.audio.duration, fragment.getPointTimes())
                    }
                    2 -> {
                        val dialog = TextInputDialog(activity, activity.getString(R.string.rename), point.label)
                        // The listener is given the position, so the new label goes to this mark.
                        dialog.callback = PointNoteListener(fragment, position)
                        dialog.show()
                    }
                }
            }
        }
        return true
    }
}

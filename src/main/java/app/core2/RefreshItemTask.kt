/*
 * Runs on demand to refresh the speech-text views of one recording. It copies the resolver's
 * listener list, so listeners added or removed during the loop do not disturb it. Each listener
 * must be an AbstractSttFragment. Only fragments whose STT type and audio id both match, and whose
 * rateShowable is false, show the empty state or re-draw their last rows, reload their data and
 * update the share button of an AudioPlayActivity host.
 */
package app.core2

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.recorder.ui.AbstractSttFragment
import com.solvavan.superrecorder.activity.AudioPlayActivity

class RefreshItemTask(
    @JvmField val owner: CloudSttPathResolver,
    @JvmField val audioId: String,
    @JvmField val sttType: Int,
    @JvmField val items: List<Any?>
) :
    Runnable {
    override fun run() {
        val resolver = owner
        val listenerSnapshot = ArrayList<Any>(resolver.listeners)
        for (entry in listenerSnapshot) {
            val listener = entry as PlayProgressListener
            val fragment = listener as AbstractSttFragment
            if (!fragment.rateShowable) {
                val type = fragment.getSttType()
                if (sttType == type && fragment.audio.audio.getId().toString() == audioId) {
                    // An empty list only shows the empty state, and reloading and the share button
                    // still follow below.
                    if (fragment.lrcView!!.getItemCount() == 0) {
                        fragment.showEmptyState(true)
                    } else {
                        fragment.emptyView?.visibility = View.GONE
                        fragment.progressLayout?.visibility = View.VISIBLE
                        if (!kotlin.jvm.internal.i_2.t()) {
                            val itemCount = fragment.lrcView!!.getItemCount()
                            // Re-binds the last two rows, so 5 items give rows 3 and 4. A single
                            // item re-binds row 0.
                            if (itemCount >= 2) {
                                val lrcView = fragment.lrcView!!
                                val adapter: RecyclerView.Adapter<*>? = lrcView.adapter
                                if (adapter != null) {
                                    adapter.notifyItemRangeChanged(itemCount - 2, 2)
                                }
                            } else if (itemCount == 1) {
                                val adapter: RecyclerView.Adapter<*>? = fragment.lrcView!!.adapter
                                if (adapter != null) {
                                    adapter.notifyItemRangeChanged(0, 1)
                                }
                            }
                        }
                    }
                    // Runs for every matching fragment, whether its list was empty or not.
                    fragment.refreshData()
                    val activity = fragment.activity
                    if (activity is AudioPlayActivity) {
                        activity.updateShareButton(fragment)
                    }
                }
            }
        }
    }
}

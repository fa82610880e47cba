/*
 * Holds the tag keys under which views store pooling-container data, and walks a view tree to fire
 * release callbacks. onReleaseDescendants visits the root and every descendant, reads the listener
 * holder stored under the holder tag key, and calls onRelease on each listener it holds.
 */
package ads.pooling

import android.view.View
import androidx.core.view.allViews
import androidx.customview.poolingcontainer.R
import androidx.customview.poolingcontainer.PoolingContainerListener as ReleaseListener

object PoolingContainerUtil {

    @JvmField
    val listenerHolderTagKey: Int = R.id.pooling_container_listener_holder_tag

    @JvmField
    val isPoolingContainerTagKey: Int = R.id.is_pooling_container_tag

    // Notifies the release listeners of the view and all its descendants, newest listener first.
    @JvmStatic
    fun onReleaseDescendants(root: View) {
        for (view in root.allViews) {
            var holder = view.getTag(listenerHolderTagKey) as ListenerHolder?
            if (holder == null) {
                holder = ListenerHolder()
                view.setTag(listenerHolderTagKey, holder)
            }
            val listeners = holder.listeners
            for (i in listeners.lastIndex downTo 0) {
                (listeners[i] as ReleaseListener).onRelease()
            }
        }
    }
}

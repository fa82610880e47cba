package ads.pooling

import androidx.customview.poolingcontainer.PoolingContainerListener

/**
 * The release listeners kept on a view under PoolingContainerUtil.listenerHolderTagKey (the
 * library's own holder class is internal), oldest first.
 */
class ListenerHolder {
    val listeners = ArrayList<PoolingContainerListener>()
}

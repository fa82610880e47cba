/*
 * Holds the player queue. addItem appends sources and publishes the whole list through
 * queueLiveData. findItem looks up the queued item that matches a playable source. After the first
 * item, every add depends on t(): when it returns false, the add is refused, G0 and F0 are called,
 * and false is returned.
 */
package app.transcript

import android.app.Application
import androidx.core.view.o3_2
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import app.audio2.PlayableSource
import com.solvavan.superrecorder.R
import com.solvavan.superrecorder.helper.data.SourceItem
import java.util.Objects

class PlayerQueueViewModel(application: Application) : AppViewModel(application) {
    @JvmField val queueLiveData = MutableLiveData<List<SourceItem>>()
    @JvmField val items: ArrayList<SourceItem> = ArrayList()
    @JvmField val history: ArrayList<adapters.SelectionState> = ArrayList(4)
    @JvmField val playbackParams = o3_2(0, 0, 0)
    var selectedIndex = -1
    @JvmField var taskType = 0
    @JvmField var skipSilence = false

    fun addItem(activity: FragmentActivity, item: SourceItem): Boolean {
        // The first item is always accepted, and the gate applies only from the second add on.
        if (items.isNotEmpty() && !kotlin.jvm.internal.i_2.t()) {
            kotlin.jvm.internal.i_2.G0(R.string.pro_audio_player)
            kotlin.jvm.internal.i_2.F0(activity, "player", "skipSilence")
            return false
        }
        items.add(item)
        // postValue is given the same mutable list object, not a copy.
        queueLiveData.postValue(items)
        return true
    }

    fun findItem(target: PlayableSource?): SourceItem? {
        target ?: return null
        for (item in items) {
            // target must be a SourceItem, because any other PlayableSource fails this cast.
            val source = target as SourceItem
            // Two items match when their original paths are equal, falling back to path when there
            // is none, or when their plain paths are equal. The first match wins.
            val targetLabel = source.originalPath ?: source.path
            val itemLabel = item.originalPath ?: item.path
            if (Objects.equals(targetLabel, itemLabel) || Objects.equals(source.path, item.path)) {
                return item
            }
        }
        return null
    }

    init {
        playbackParams.a = 0
    }
}

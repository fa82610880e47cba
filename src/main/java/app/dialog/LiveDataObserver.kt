package app.dialog

import androidx.lifecycle.Observer
import app.recorder.stt2.OfflineSttFragment

/**
 * Observer of a speaker list. Kind 1: the recorder's offline panel rebinds its transcript rows so
 * they show the current speaker names. Kind 2: a SpeakerAdapter takes the new list.
 */
class LiveDataObserver(@JvmField val target: Any?, @JvmField val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            1 -> {
                val adapter = (target as OfflineSttFragment).lrcView?.adapter ?: return
                adapter.notifyItemRangeChanged(0, adapter.itemCount)
            }
            else -> {
                val adapter = target as SpeakerAdapter
                adapter.speakers = value as List<*>?
                adapter.notifyDataSetChanged()
            }
        }
    }
}

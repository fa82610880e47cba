/*
 * Shows media durations in text views and loads unknown ones one at a time in the background.
 * setDuration tries the item's own duration first, then the 100-entry cache keyed by path, and
 * otherwise queues the view with the item and calls processQueue. processQueue starts a
 * DurationTask for the queue head and sets busy. The task's completion callback caches and shows
 * the result, removes the head, clears busy and calls processQueue again for the next item.
 */
package app.media

import android.text.TextUtils
import android.widget.TextView
import cache.SizedCache
import com.solvavan.superrecorder.helper.data.MediaItem
import com.solvavan.superrecorder.helper.data.SourceItem
import kotlin.jvm.internal.i_2
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.atomic.AtomicBoolean

object DurationLoader {
    /**
     * True while a DurationTask is running, and processQueue starts nothing while it is set.
     */
    val busy = AtomicBoolean(false)
    val pendingQueue: ArrayBlockingQueue<MediaItemHolder> =
        ArrayBlockingQueue<MediaItemHolder>(100)
    val durationCache: SizedCache = SizedCache(100)

    fun setDuration(textView: TextView?, mediaItem: MediaItem?) {
        if (mediaItem == null) return
        val path: String? = mediaItem.path
        if (path == null) {
            if (textView != null) {
                // With no path nothing can be loaded, so the view gets the zero value as formatted
                // by i_2.A.
                textView.setText(i_2.A(0L))
            }
            return
        }
        var duration: Long = mediaItem.duration
        // Zero means the duration is not known yet, so the cache is checked; the completion
        // callback never stores a zero.
        if (duration == 0L) {
            val cached: Long? = durationCache.get(path) as Long?
            if (cached != null) {
                duration = cached
            }
        }
        if (duration == 0L) {
            // offer returns false when 100 holders are already waiting; the item is then dropped
            // and the view keeps its current text.
            if (pendingQueue.offer(MediaItemHolder(textView, mediaItem))) {
                processQueue()
            }
        } else if (textView != null) {
            textView.setText(i_2.A(duration))
        }
    }

    fun processQueue() {
        if (busy.get()) return
        // peek leaves the head in place, and it is polled only when its load finishes or it is
        // skipped, so the head is always the item being loaded.
        val holder: MediaItemHolder? = pendingQueue.peek() ?: return
        val mediaItem = holder!!.mediaItem
        // A holder without an item is discarded and the next one is tried.
        if (mediaItem == null) {
            pendingQueue.poll()
            processQueue()
            return
        }
        synchronized(DurationLoader::class.java) {
            // This is checked again under the lock because two callers can both pass the unlocked
            // check, and only one may start a task.
            if (busy.get()) return
            val path: String? = (mediaItem as SourceItem).path
            // A null or empty path is dropped without setting busy, and the queue moves on.
            if (TextUtils.isEmpty(path)) {
                pendingQueue.poll()
                processQueue()
                return
            }
            busy.set(true)
            val task: DurationTask = DurationTask()
            task.onComplete = Runnable {
                // The loaded duration is kept, and shown on the row's view while it still holds
                // this item (its tag is the item's path).
                val loaded = mediaItem.duration
                if (loaded != 0L) durationCache[path] = loaded
                val view = holder.viewRef?.get() as TextView?
                if (view != null && view.tag == path) view.text = i_2.A(loaded)
                pendingQueue.poll()
                busy.set(false)
                processQueue()
            }
            task.execute(mediaItem)
        }
    }
}

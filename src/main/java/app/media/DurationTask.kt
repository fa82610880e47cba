/*
 * Reads a media duration off the main thread. doInBackground passes the item's path to i_2.L and
 * stores a non-zero result on the item. onPostExecute then runs onComplete on the main thread, and
 * the callback reads the stored duration.
 */
package app.media

import android.os.AsyncTask
import com.solvavan.superrecorder.helper.data.SourceItem
import kotlin.jvm.internal.i_2

class DurationTask : AsyncTask<Any, Any?, Any?>() {
    var onComplete: Runnable? = null

    override fun doInBackground(vararg objects: Any?): Any? {
        val mediaItem = objects[0] as SourceItem
        val duration: Long = i_2.L(mediaItem.path)
        if (duration != 0L) {
            mediaItem.duration = duration
        }
        return null
    }

    override fun onPostExecute(result: Any?) {
        if (onComplete != null) {
            onComplete!!.run()
        }
    }
}

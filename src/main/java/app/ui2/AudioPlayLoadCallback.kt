/*
 * Decides which audio an AudioPlayActivity shows, and on which tab and page, from the list of
 * paths it receives. An empty list means no shared file, so the item comes from the link's aid
 * parameter or else from the current STT task, and page is set to 2. A non-empty list opens its
 * first path as a new AudioRecordItem on page 0, with the tab taken from requestCode. When no
 * audio can be resolved, the activity finishes and setupViews is never called.
 */
package app.ui2

import app.audio2.AudioRecordItem
import app.audio4.AudioManager2
import app.core2.SttHolder
import app.net.CallbackConstants
import com.solvavan.superrecorder.MainActivity
import com.solvavan.superrecorder.R
import com.solvavan.superrecorder.activity.AudioPlayActivity
import kotlin.jvm.internal.i_2
import pool.ResultCallback

class AudioPlayLoadCallback(private val activity: AudioPlayActivity, private val requestCode: Int) : ResultCallback {

    override fun accept(paths: Any) {
        val paths2 = paths as ArrayList<*>
        val tab: Int
        val page: Int

        if (paths2.isEmpty()) {
            // No shared file: open the audio named in the link or the current transcription task
            val uri = activity.getIntent().getData()
            if (uri != null) {
                val id = uri.getQueryParameter("aid")
                activity.audioItem = AudioManager2.getInstance().findById(id)
            }
            // This is also reached when the link has no aid or findById finds nothing for it. The
            // current task's name is then looked up as an audio id.
            if (activity.audioItem == null) {
                val task = SttHolder.instance.getCurrentTask()
                if (task == null) {
                    activity.finish()
                    return
                }
                activity.audioItem = AudioManager2.getInstance().findById(task.name)
                if (activity.audioItem == null) {
                    activity.finish()
                    return
                } else {
                    // indexOf yields -1 when the item is not in visibleItems, and that -1 is
                    // passed on as the tab.
                    tab = AudioManager2.getInstance().visibleItems.indexOf(activity.audioItem)
                }
            } else {
                tab = AudioManager2.getInstance().visibleItems.indexOf(activity.audioItem)
            }
            page = 2
        } else {
            page = 0
            val paths2 = paths2.get(0) as String
            // If i_2.i0 rejects the path, the file_format_error string goes to i_2.G0 and the
            // activity finishes before any item is set.
            if (!i_2.i0(paths2)) {
                i_2.G0(R.string.file_format_error)
                activity.finish()
                return
            } else {
                if (MainActivity.launchFromThirdParty(activity)) {
                    activity.pausedWhileVisible = true
                }
                activity.audioItem = AudioRecordItem(paths2, 0L, System.currentTimeMillis())
                // AudioTask kind 0 takes the path, computes a duration and stores it on this new
                // item's audio.
                CallbackConstants.instance.submit(AudioTask(0, paths2, activity.audioItem))
            }
            tab = this.requestCode
        }
        activity.setupViews(tab, page)
    }
}

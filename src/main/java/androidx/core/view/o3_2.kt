package androidx.core.view

import com.solvavan.superrecorder.App
import app.audio.cloud.AudioCloudRouter
import app.audio2.AudioRecordItem
import app.cloudsync.SpeakerFileWriter
import app.cloudsync.SyncModeOneJob
import app.cloudsync.SyncModeTwoJob
import app.cloudsync.TagUpdater
import app.cloudsync.UpdateFlagsJob
import app.cloudsync.cloudSyncStep1
import app.cloudsync.cloudSyncStep2
import app.cloudsync.cloudSyncStepInit
import app.util2.AppUtils
import java.io.File
import kotlinx.coroutines.runBlocking

/**
 * Merged class of the shrunk build (not a view class). Cloud sync uses its statics: the temp copy
 * of a file under its upload name (b), the local files of a recording by upload name (c), and
 * applying a downloaded STT folder to a recording (a). kind is the instance's case; a and b are
 * the two numbers a case keeps (PlayerQueueViewModel's playback parameters).
 */
class o3_2(@JvmField val kind: Int) {
    @JvmField
    var a = 0

    @JvmField
    var b = 0

    constructor(kind: Int, a: Int, b: Int) : this(kind) {
        this.a = a
        this.b = b
    }

    /**
     * The media picker's choice for the tool of task type [a] (see h): "set as ringtone" (8), and a
     * picker opened without a task type (0, the mix screen's second track), hand the picks back
     * under "k_data"; clip (3), volume (5), video to audio (6) and mix (12) open
     * their edit screen on the first pick with request code 2, whose result the picker passes on, as does voice
     * change (4, the tools tab's "voiceDIY" item);
     * noise reduction (11) runs on every pick in an EditSession, which finishes the picker when
     * done; speech to text (10) opens the player of the picked recording on its offline transcript tab,
     * as the library's own speech-to-text action does.
     */
    fun l(activity: androidx.fragment.app.FragmentActivity, items: ArrayList<com.solvavan.superrecorder.helper.data.SourceItem>) {
        if (items.isEmpty()) return
        val screen: Class<*> = when (a) {
            0, 8 -> {
                activity.setResult(android.app.Activity.RESULT_OK, android.content.Intent().putParcelableArrayListExtra("k_data", items))
                activity.finish()
                return
            }
            11 -> {
                app.audio4.EditSession(activity).setSources(items)
                return
            }
            10 -> {
                val index = app.audio4.AudioManager2.getInstance().visibleItems.indexOfFirst { it.audio.path == items[0].path }
                com.solvavan.superrecorder.activity.AudioPlayActivity.launch(activity, index, 2)
                return
            }
            3 -> com.solvavan.superrecorder.activity.TrimAudioActivity::class.java
            4 -> com.solvavan.superrecorder.activity.VoiceChangeActivity::class.java
            5 -> com.solvavan.superrecorder.activity.SetVolumeActivity::class.java
            6 -> com.solvavan.superrecorder.activity.VideoToAudioActivity::class.java
            12 -> com.solvavan.superrecorder.activity.MixAudioActivity::class.java
            else -> return
        }
        com.solvavan.superrecorder.activity.BaseAudioEditActivity.startEditActivity(screen, activity, "", items[0].path, 0, null, null, null)
    }

    companion object {
        /**
         * One push message from its data map (FCM data, or a stored copy of it): a is the
         * PushMessage, b the PushPayload from the "scm.notification" JSON (null when absent, so
         * nothing is shown), c the MessageInfo (message id in type, expiry in expirePoint).
         * Null for a null map or one without a message id.
         */
        @JvmStatic
        fun m(map: Map<*, *>?): app.viewmodel.d_2? {
            val messageId = map?.get("scm.msg_id") as? String ?: return null
            val info = app.message.MessageInfo()
            info.type = messageId
            info.id = messageId.hashCode()
            info.typeId = (map["scm.msg_type"] as? String)?.toIntOrNull() ?: 0
            info.realTime = map["scm.real_time"] == "true"
            info.expirePoint = (map["scm.expire_time"] as? String)?.toLongOrNull() ?: 0L
            val notification = map["scm.notification"] as? String
            val payload = try {
                notification?.let { org.json.JSONObject(it) }?.let { json ->
                    app.message.PushPayload().apply {
                        title = json.optString("title")
                        content = json.optString("content")
                        clickAction = json.optInt("clickAction")
                        action = json.optString("action", android.content.Intent.ACTION_VIEW)
                        link = json.optString("link")
                        group = json.optString("group")
                        style = json.optInt("style")
                        bigText = json.optString("bigText")
                        imageUrl = json.optString("imageUrl")
                        priority = json.optInt("priority")
                        number = json.optInt("number")
                        sound = json.optBoolean("sound")
                        startPoint = json.optInt("startPoint")
                        duration = json.optInt("duration")
                    }
                }
            } catch (e: org.json.JSONException) {
                null
            }
            val message = com.welnedor.push.data.PushMessage()
            message.pushType = info.typeId
            message.message = notification
            message.silent = payload == null
            message.priority = payload?.priority ?: 0
            message.data = map
            val result = app.viewmodel.d_2()
            result.a = message
            result.b = payload
            result.c = info
            return result
        }

        /**
         * The media picker for a tool of the tools tab: task type [type] goes to the picker, which
         * shows the video grid for type 6 and the audio list otherwise; mix (12) and batch noise
         * reduction (11) pick several items.
         */
        @JvmStatic
        fun h(activity: android.app.Activity, type: Int): android.content.Intent {
            val intent = android.content.Intent(activity, com.solvavan.superrecorder.activity.SelectMediaActivity::class.java)
            intent.putExtra("k_task_type", type)
            intent.putExtra("k_data", if (type == 6) intArrayOf(1) else intArrayOf(2))
            intent.putExtra("k_checkable", type == 11 || type == 12)
            return intent
        }

        /** Copies file into a fresh temp folder as name; the caller deletes the copy. */
        @JvmStatic
        fun b(file: File, name: String): File {
            val tempRoot = AppUtils.tempDir() ?: File(App.appContext.cacheDir, "temp")
            val dir = File(tempRoot, "cloud_upload_" + System.nanoTime())
            dir.mkdirs()
            return file.copyTo(File(dir, name), true)
        }

        /** The recording's local files under the names buildUploadPackage uploads them with. */
        @JvmStatic
        fun c(item: AudioRecordItem): Map<String, File> {
            val files = LinkedHashMap<String, File>()
            runBlocking { cloudSyncStep1(item) }?.takeIf { it.exists() }?.let { files["stt.srcconf"] = it }
            runBlocking { cloudSyncStep2(item) }?.takeIf { it.exists() }?.let { files["stt_gg.srcconf"] = it }
            runBlocking { cloudSyncStepInit(item) }?.takeIf { it.exists() }?.let { files["flags.srcconf"] = it }
            runBlocking { AudioCloudRouter.getSpeakerFile(item) }?.takeIf { it.exists() }?.let { files["speakers.srcconf"] = it }
            item.audio.summaryPath?.takeIf { it.isNotEmpty() }?.let { File(it) }
                ?.takeIf { it.exists() && it.length() > 0L }?.let { files["summary.srcconf"] = it }
            AudioCloudRouter.getTagsFile(item)?.takeIf { it.exists() && it.length() > 0L }?.let { files["tags.json"] = it }
            AppUtils.translateDir(item.audio.id.toString())?.let { File(it, "translate.json") }
                ?.takeIf { it.exists() && it.length() > 0L }?.let { files["translate.json"] = it }
            return files
        }

        /** Applies each downloaded file in dir to the recording, by its upload name. */
        @JvmStatic
        fun a(item: AudioRecordItem, dir: File) {
            val files = dir.listFiles() ?: return
            for (file in files) {
                when (file.name) {
                    "stt.srcconf", "stt.srccon" -> SyncModeOneJob(item, file).run()
                    "stt_gg.srcconf", "stt_gg.srccon" -> SyncModeTwoJob(item, file).run()
                    "speakers.srcconf", "speakers.srccon" -> runBlocking { SpeakerFileWriter(item, file).execute() }
                    "flags.srcconf", "flags.srccon", "flags.points", "points.points", "flags.json" ->
                        UpdateFlagsJob(item, file).run()
                    "tags.json" -> runBlocking { TagUpdater(item, file).execute() }
                    "summary.srcconf", "summary.srccon" ->
                        item.audio.summaryPath?.takeIf { it.isNotEmpty() }?.let { file.copyTo(File(it), true) }
                    "translate.json" ->
                        AppUtils.translateDir(item.audio.id.toString())?.let { file.copyTo(File(it, "translate.json"), true) }
                }
            }
        }
    }
}

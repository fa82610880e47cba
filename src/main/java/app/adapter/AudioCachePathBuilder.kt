/*
 * Builds the storage key for an uploaded audio file and supplies the extractor list used to read
 * it. getFormat2 needs its second argument to be a FileTask. It joins a date folder taken from the
 * task time with a value derived from the session identifier and the file's current size and
 * modification time, then adds the file's extension. The listener hook only casts its argument.
 */
package app.adapter

import androidx.core.view.i2_2
import androidx.datastore.preferences.protobuf.e3_2

import common.CommonUtils
import container.ContainerExtractor
import extract.StreamExtractor
import extract.StreamExtractorFactory
import app.push2.ListenerEvent
import androidx.media3.exoplayer.analytics.AnalyticsListener
import session.SessionStore
import storage.ObjectKeyBuilder
import task.FileTask
import task.PathTask

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class AudioCachePathBuilder() : ListenerEvent, StreamExtractorFactory, ObjectKeyBuilder {

    constructor(eventTime: EventTimeInfo, value: Long) : this()

    override fun createExtractors(): Array<StreamExtractor> = arrayOf<StreamExtractor>(ContainerExtractor())

    override fun getFormat2(task: PathTask, o: Any?): String {
        val fileTask = o as FileTask
        // Locale.ENGLISH keeps the eight date digits ASCII whatever the device locale.
        val date = SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(Date(task.time))
        val key = e3_2.r(SessionStore.current.identifier)
        val file = File(fileTask.path)
        // File name part: hash of the key together with the file's size and modification time
        val sizeTime = "${file.length()}_${file.lastModified()}"
        return android.support.v4.media.a_2.n(
            "android/audio/input/",
            date,
            "/",
            i2_2.J(key + sizeTime),
            CommonUtils.fileExtension(fileTask.path)
        )
    }

    override fun invoke(o: Any) {
        o as AnalyticsListener
    }
}

/*
 * Gathers small, stateless implementations of many unrelated library interfaces in one class,
 * alongside two static helpers. Most methods are one-step adapters: they cast the argument and
 * delegate, return a fixed value, or copy bytes. register is the only method that touches shared
 * state, the task map in TaskRegistry, which it guards by locking on the TaskRegistry class before
 * asking the scheduler in Settings to run.
 */
package app.ads

import dramerex.i10
import android.content.Context
import androidx.credentials.exceptions.publickeycredential.CreatePublicKeyCredentialDomException
import androidx.credentials.exceptions.publickeycredential.GetPublicKeyCredentialDomException
import errors.FrameworkClassParsingException
import androidx.media3.common.b_2
import calls.SimpleCall
import callback.IndexedCallback
import client.Call
import com.bykv.vk.openvk.hnj.hnj.hnj.qor.qor
import common.ByteSink
import common.ByteValueWriter
import core.CallFactory
import core.Descriptor
import core.Entry
import core.Options
import entry.EntryInspector
import androidx.credentials.exceptions.domerrors.DomError as DomErrorType
import hashing.CharSequences
import hashing.HashStrategy
import loader.Loader
import loader.LoaderFactory
import loader.MultiLoaderFactory
import loader.SimpleLoader
import mapping.NumberMapping
import org.threeten.bp.DayOfWeek
import preload.PreloadListener
import preload.Preloader
import provider.ContextProvider
import scheduling.TaskScheduler
import settings.Settings
import subtitle.SubtitleParser
import subtitle.SubtitleParserFactory
import task.PreloadTask
import task.TaskRegistry
import org.threeten.bp.temporal.TemporalAccessor as TimeAccessor
import org.threeten.bp.temporal.TemporalQuery as TimeQuery
import validation.Validator

class SdkBootstrap : TypeAdapter, androidx.customview.widget.d_2, androidx.datastore.preferences.protobuf.m_2,
    androidx.datastore.preferences.protobuf.j1_2, SubtitleParserFactory, LoaderFactory, Preloader, CallFactory,
    ByteValueWriter, Validator, TimeQuery<Any>, EntryInspector, NumberMapping, HashStrategy {

    companion object {
        // Rebuilds a DOM exception of the same kind with the given error and message.
        @JvmStatic
        @Throws(FrameworkClassParsingException::class)
        fun copyDomException(domError: DomErrorType, message: String?, e: Exception): Exception {
            val copy: Exception
            if (e is CreatePublicKeyCredentialDomException) {
                copy = CreatePublicKeyCredentialDomException(domError, message)
            } else {
                if (e !is GetPublicKeyCredentialDomException) {
                    throw FrameworkClassParsingException()
                }
                copy = GetPublicKeyCredentialDomException(domError, message)
            }
            return copy
        }

        @JvmStatic
        fun createProvider(context: Context): ContextProvider {
            return ContextProvider(context)
        }
    }

    override fun supportsFormat(format: b_2): Boolean {
        // Reports every format as unsupported, in line with create below always throwing.
        return false
    }

    override fun getCueReplacementBehavior(format: b_2): Int {
        return 1
    }

    override fun newCall(descriptor: Descriptor, options: Options): Call {
        return SimpleCall(descriptor, options)
    }

    /**
     * Returns a new array holding size bytes starting at offset; for example, offset 2 and size 3
     * copies indices 2, 3 and 4. A range past the end makes System.arraycopy throw
     * IndexOutOfBoundsException, and a negative size fails in the ByteArray constructor.
     */
    override fun copyFrom(bytes: ByteArray, offset: Int, size: Int): ByteArray {
        val copy = ByteArray(size)
        System.arraycopy(bytes, offset, copy, 0, size)
        return copy
    }

    override fun create(format: b_2): SubtitleParser {
        throw IllegalStateException("This SubtitleParser.Factory doesn't support any formats.")
    }

    /**
     * Delegates to CharSequences.contentEquals, and a non-CharSequence argument throws
     * ClassCastException. hashCode below uses the matching contentHash, and the two must stay
     * consistent for hashing to work.
     */
    override fun equals(first: Any?, second: Any?): Boolean {
        return CharSequences.contentEquals(first as CharSequence?, second as CharSequence?)
    }

    override fun validate(value: Any?) {
        // Only null is rejected, with the fixed message "name".
        if (value == null) {
            throw NullPointerException("name")
        }
    }

    override fun queryFrom(temporal: TimeAccessor): Any {
        // DayOfWeek.from throws DateTimeException for a temporal it cannot read.
        return DayOfWeek.from(temporal)
    }

    override fun test(value: Any?): Boolean {
        // test and indexOf both cast to Entry, so any other value throws ClassCastException.
        return (value as Entry).isSet()
    }

    override fun hashCode(value: Any?): Int {
        return CharSequences.contentHash(value as CharSequence?)
    }

    override fun writeBytes(sink: ByteSink, length: Int, value: Any?, position: Int): Int {
        // Writes length bytes of the array starting at position and returns the position just past
        // them; for example, position 4 and length 6 returns 10 for the next write.
        sink.write(value as ByteArray, position, length)
        return position + length
    }

    override fun indexOf(value: Any?): Int {
        return (value as Entry).getIndex()
    }

    // Adds the listener to the task for this model, creating the task on first use.
    fun register(context: Context, model: qor?, listener: PreloadListener) {
        // Locking on the TaskRegistry class keeps two concurrent calls for the same model from
        // each creating a task and losing a listener.
        synchronized(TaskRegistry::class.java) {
            // A null model skips registration, but the scheduler below still runs.
            if (model != null) {
                val tasks = TaskRegistry.tasks
                // Tasks are keyed by model.uua(); a later call with an equal key reuses the task
                // and only adds the listener.
                var task = tasks[model.uua()] as PreloadTask?
                if (task == null) {
                    task = PreloadTask(context, model)
                    tasks[model.uua()] = task
                    model.dkl()
                    model.uua()
                }
                task.addListener(listener)
                model.dkl()
                model.uua()
            }
        }
        // Runs outside the lock, and nothing is scheduled when Settings.scheduler is null.
        val scheduler = Settings.scheduler
        if (scheduler != null) {
            (scheduler as TaskScheduler).schedule()
        }
    }

    override fun build(factory: MultiLoaderFactory): Loader {
        // Ignores the given factory; each call returns a new SimpleLoader whose callback wraps
        // this object.
        return SimpleLoader(IndexedCallback(this, 10), 0)
    }

    override fun fromNumber(number: Int): Any {
        // Maps 0 to 5 onto i10 constants in order; any other number, such as -1 or 6, falls back
        // to UNSPECIFIED, the same as 0.
        val value = when (number) {
            0 -> i10.UNSPECIFIED
            1 -> i10.TAILORED_WARNING_CT_BASE
            2 -> i10.TAILORED_WARNING_CT
            3 -> i10.TAILORED_WARNING_CT_ACCOUNT_INFO
            4 -> i10.TAILORED_WARNING_SUSPICIOUS_BASE
            5 -> i10.TAILORED_WARNING_SUSPICIOUS
            else -> null
        }
        return value ?: i10.UNSPECIFIED
    }
}

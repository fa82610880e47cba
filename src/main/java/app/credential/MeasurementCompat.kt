/*
 * Implements several unrelated callback interfaces in one class. It serves as a Glide factory for
 * URL loaders, a GIF-to-bytes transcoder and a threeten temporal query, and its text-input hooks
 * pass their inputs through unchanged. Only queryFrom changes its behaviour with variant. A
 * companion factory picks a measurement API based on reported version levels, or returns null.
 */
package app.credential

import ads.measurement.MeasurementApi
import ads.measurement.MeasurementManagerFactory
import ads.measurement.SystemMeasurementApi
import android.adservices.measurement.MeasurementManager
import android.content.Context
import android.text.InputFilter
import android.text.method.TransformationMethod
import android.util.Log
import androidx.datastore.preferences.protobuf.j1_2
import compat.NumberUtils
import identity.security.CryptoUtils
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.stream.UrlLoader
import com.bumptech.glide.load.resource.bytes.BytesResource
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import java.io.InputStream
import java.net.URL
import jg.e3_2
import jg.t2_2
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId
import org.threeten.bp.temporal.ChronoField
import org.threeten.bp.temporal.TemporalAccessor
import org.threeten.bp.temporal.TemporalQuery

/**
 * variant only affects queryFrom: 28 gives a zone, and any other value, including the default 11,
 * gives a time of day.
 */
open class MeasurementCompat @JvmOverloads constructor(var variant: Int = 11) :
    j1_2, f6.d_2, ModelLoaderFactory<URL, InputStream>, o6.a_2, ResourceTranscoder<GifDrawable, ByteArray>,
    e3_2, TemporalQuery<Any?> {
    /**
     * The argument is discarded; this constructor only sets variant to 23, which queryFrom handles
     * like any value other than 28.
     */
    constructor(@Suppress("UNUSED_PARAMETER") ignored: Any?) : this(23)
    open fun applyInputFilters(inputFilters: Array<InputFilter>): Array<InputFilter> {
        return inputFilters
    }

    open fun setEnabled(enabled: Boolean) {
    }

    open fun setLogging(logging: Boolean) {
    }

    open fun wrapTransformation(transformationMethod: TransformationMethod): TransformationMethod {
        return transformationMethod
    }

    open fun isSupported(): Boolean {
        return false
    }

    /**
     * Input must be non-empty, because input[0] throws on an empty string. For example, "\x"
     * appends "x" with the leading backslash dropped, while other input is appended as rp.b_2.a
     * returns it.
     */
    fun appendEscaped(builder: StringBuilder, input: String) {
        if (input[0] == '\\') {
            builder.append(input, 1, input.length)
        } else {
            builder.append(rp.b_2.a(input))
        }
    }

    /**
     * Each call returns a new, empty, mutable list.
     */
    override fun create(): Any {
        return ArrayList<Any>()
    }

    /**
     * Any item that is not a t2_2 makes the cast throw ClassCastException; h below has the same
     * rule.
     */
    override fun j(item: Any): Int {
        return (item as t2_2).e()
    }

    override fun h(item: Any): Boolean {
        return (item as t2_2).d()
    }

    /**
     * For example, with variant 28 the result is ZoneId.from(accessor), which throws if no zone
     * can be found. Otherwise it returns a LocalTime built from NANO_OF_DAY, or null when the
     * accessor lacks that field.
     */
    override fun queryFrom(accessor: TemporalAccessor): Any? {
        return when (variant) {
            28 -> ZoneId.from(accessor)
            else -> {
                val time = ChronoField.NANO_OF_DAY
                if (accessor.isSupported(time)) LocalTime.ofNanoOfDay(accessor.getLong(time)) else null
            }
        }
    }

    /**
     * Copies the GIF's byte buffer into a ByteArray resource. It works on read-only views so the
     * drawable's buffer keeps its own position and limit.
     */
    override fun transcode(data: Resource<GifDrawable>, options: Options): Resource<ByteArray> {
        val buffer = data.get().buffer
        val payload = buffer.asReadOnlyBuffer()
        val direct = if (!payload.isReadOnly && payload.hasArray()) {
            w6.b_2(payload.array(), payload.arrayOffset(), payload.limit())
        } else {
            null
        }
        val contents = if (direct != null && direct.a == 0 && direct.b == direct.c.size) {
            payload.array()
        } else {
            // A fresh view is reset to position 0, so the copy holds bytes 0 up to limit, whatever
            // position payload had.
            val buffer2 = payload.asReadOnlyBuffer()
            ByteArray(buffer2.limit()).also {
                buffer2.position(0)
                buffer2.get(it)
            }
        }
        return BytesResource(contents)
    }

    /**
     * Serves URL models by wrapping the GlideUrl-to-InputStream loader taken from the multi
     * factory.
     */
    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<URL, InputStream> {
        return UrlLoader(multiFactory.build(GlideUrl::class.java, InputStream::class.java))
    }

    override fun teardown() {
    }

    companion object {
        @JvmStatic
        fun createMeasurementService(context: Context): MeasurementApi? {
            Log.d("MeasurementManager", "AdServicesInfo.version=" + CryptoUtils.instance())
            return when {
                // A level of 5 or more uses the platform MeasurementManager directly.
                CryptoUtils.instance() >= 5 -> {
                    SystemMeasurementApi(context.getSystemService(MeasurementManager::class.java))
                }
                // Below that, a level of 9 or more from versionOnApi31To32 obtains the API through
                // NumberUtils.obtain with a factory. If neither check passes, the result is null.
                CryptoUtils.versionOnApi31To32() >= 9 -> {
                    NumberUtils.obtain(context, "MeasurementManager", MeasurementManagerFactory(context)) as MeasurementApi?
                }
                else -> null
            }
        }
    }
}

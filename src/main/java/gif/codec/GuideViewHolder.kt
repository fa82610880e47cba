/*
 * Uses the constructor's kind number to pick behaviour in p and getId, while the other members
 * ignore it. p chooses a loader for the image model, and a writes a drawable's buffer to a file.
 * The companion functions forward lifecycle events to an activity's registry and install a tagged
 * ReportFragment once per activity.
 */
package gif.codec

import android.app.Activity
import android.net.Uri
import android.os.Build
import android.os.ParcelFileDescriptor
import android.util.Log
import androidx.datastore.preferences.protobuf.j1_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ReportFragment
import androidx.lifecycle.p0_2
import com.bumptech.glide.load.EncodeStrategy
import convert.ValueConverter
import alts.endpoint.MatchResult
import app.bridge.MatchKind
import match.MatchFactory
import stream.Input
import stream.Output
import java.io.File
import java.io.IOException
import java.io.InputStream
import org.threeten.bp.LocalDateTime

class GuideViewHolder(val kind: Int) :
    MatchFactory,
    j1_2,
    g6.y_2<Any, Any>,
    z5.i_2,
    ValueConverter,
    fq.o_2<LocalDateTime> {

    companion object {
        @JvmStatic
        fun dispatchLifecycleEvent(activity: Activity, event: Lifecycle.Event) {
            if (activity is LifecycleOwner) {
                val lifecycle = (activity as LifecycleOwner).lifecycle
                if (lifecycle is LifecycleRegistry) {
                    (lifecycle as LifecycleRegistry).handleLifecycleEvent(event)
                }
            }
        }

        @JvmStatic
        fun installLifecycleDispatcher(activity: Activity) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                activity.registerActivityLifecycleCallbacks(p0_2())
            }
            val manager = activity.getFragmentManager()
            // The tag lookup keeps repeated calls from adding a second fragment.
            // executePendingTransactions commits at once, so the next call already finds it.
            if (manager.findFragmentByTag(
                        "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag") == null
            ) {
                manager.beginTransaction()
                    .add(ReportFragment(),
                        "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag")
                    .commit()
                manager.executePendingTransactions()
            }
        }
    }



    /**
     * Kind 7 and kind 8 get their own loaders; any other kind wraps the InputStream loader taken
     * from the model.
     */
    override fun p(imageModel: g6.f0_2): g6.x_2<Any, Any> {
        when (kind) {
            7 -> return g6.e_2(
                androidx.appcompat.widget.m_2(this, 8),
                0)
            8 -> return g6.h0_2(
                imageModel.a(Uri::class.java, ParcelFileDescriptor::class.java))
            else -> return g6.e_2(
                imageModel.a(
                    g6.o_2::class.java,
                    InputStream::class.java),
                2)
        }
    }

    override fun createMatch(input: Input, output: Output): MatchKind {
        return MatchResult(input, output)
    }

    /**
     * Only kind 0 returns "discard"; every other kind returns "path".
     */
    override fun getId(): String {
        when (kind) {
            0 -> return "discard"
            else -> return "path"
        }
    }

    /**
     * Throws if the temporal lacks a date or a time.
     */
    override fun g(temporal: fq.i_2): LocalDateTime {
        return LocalDateTime.from(temporal)
    }

    override fun a(data: Any, file: File, options: z5.g_2): Boolean {
        val drawable = (data as c6.j0_2<*>).get() as n6.c_2
        try {
            // A read-only view has its own position, so writing it does not move the source
            // buffer's position.
            val buffer = (drawable.a.a.a as y5.e_2).d.asReadOnlyBuffer()
            w6.c_2.b(buffer, file)

            return true
        } catch (ioe: IOException) {
            if (Log.isLoggable("GifEncoder", Log.WARN))
                Log.w("GifEncoder", "Failed to encode GIF drawable data", ioe)

            return false
        }
    }

    override fun i(options: z5.g_2): EncodeStrategy {
        return EncodeStrategy.SOURCE
    }
}

/*
 * Keeps one payload object, chosen by the constructor or built in createPayload from the tag, and
 * lets each interface method cast that payload to the type it needs. A call whose method expects a
 * different payload type fails with ClassCastException. Most of the code treats an ArrayList
 * payload as a list of cues sorted by their b field. f inserts into that list; findIndexForTime,
 * a, g and c read it; h and clear remove from it. The remaining methods forward to an input
 * stream, a descriptor holder, an ad view, a toolbar or a nested map.
 */
package app.bridge

import android.content.res.Configuration
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.system.ErrnoException
import android.system.Os
import android.system.OsConstants
import android.util.Log
import android.view.MenuItem
import android.view.Window
import androidx.appcompat.view.menu.MenuBuilder
import androidx.media.AudioAttributesCompat
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import com.facebook.ads.AdView
import com.facebook.ads.internal.api.AdViewParentApi
import com.google.common.collect.ImmutableList
import com.google.common.collect.Iterables
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.InvocationTargetException
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.LinkedHashMap as MapBuilder
import app.typeface.StyleExtractor
import com.bumptech.glide.load.data.DataRewinder
import androidx.core.provider.FontsContractCompat.FontInfo
import kotlinx.serialization.descriptors.SerialDescriptor

class TaggedWrapper(val payload: Any, var tag: Int) :
    MenuBuilder.Callback,
    StyleExtractor,
    l2.a_2,
    z5.c_2,
    DataRewinder<ParcelFileDescriptor>,
    AdViewParentApi {

    constructor() : this(10) {}



    /**
     * The descriptor is wrapped with k.a_2 before storing; rewindAndGet later reads it back
     * through that wrapper's b field.
     */
    constructor(descriptor: ParcelFileDescriptor) : this(k.a_2(descriptor, 9), 7) {}

    /**
     * The list is kept as an unmodifiable view, not a copy, and tag 9 makes toString print its
     * contents.
     */
    constructor(iterator: ArrayList<*>) : this(
        Collections.unmodifiableList(iterator), 9) {}
    constructor(tag: Int) : this(createPayload(tag), tag) {}

    companion object {
        /**
         * Tag 10 gives an insertion-ordered map, 4 an ArrayList, 11 a ConcurrentHashMap and 5 an
         * asynchronous main-thread Handler; any other tag gives CallbackHub(3).
         */
        private fun createPayload(tag: Int): Any {
            when (tag) {
                10 -> return MapBuilder<Any, Any>()
                4  -> return ArrayList<Any>()
                11 -> return ConcurrentHashMap<Any, Any>(16)
                5  -> {
                    val mainLooper = Looper.getMainLooper()
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        return androidx.core.os.HandlerCompat.createAsync(mainLooper)
                    } else {
                        // Below API 28 the Handler(Looper, Callback, boolean) constructor is
                        // reached by reflection, passing true for the boolean.
                        try {
                            return Handler::class.java.getDeclaredConstructor(
                                Looper::class.java, Handler.Callback::class.java,
                                java.lang.Boolean.TYPE)
                                .newInstance(mainLooper, null, java.lang.Boolean.TRUE)
                        } catch (exception: InvocationTargetException) {
                            // The constructor's own exception is rethrown unchanged when it is
                            // unchecked, and wrapped otherwise.
                            val cause = exception.cause
                            if (cause is RuntimeException) throw cause
                            if (cause is Error) throw cause
                            throw RuntimeException(cause)
                        } catch (illegalAccess: IllegalAccessException) {
                            Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor",
                                illegalAccess)
                        } catch (instantiationException: InstantiationException) {
                            Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor",
                                instantiationException)
                        } catch (noSuchMethod: NoSuchMethodException) {
                            Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor",
                                noSuchMethod)
                        }
                        // Reached only after a logged reflection failure; this Handler is not
                        // created with the asynchronous flag.
                        return Handler(mainLooper)
                    }
                }
                else -> {
                    AudioAttributesCompat::class.java
                    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        CallbackHub(3)
                    } else {
                        CallbackHub(3)
                    }
                }
            }
        }
    }

    /**
     * Inserts the cue after the last cue whose b is at or below its own, so the list stays sorted
     * by b and cues with equal b keep arrival order. Returns true only if timeUs lies in [b, d) of
     * the new cue (an end of -9223372036854775807 counts as open) and no later cue has already
     * begun. Example: b values 0 and 100, new cue b=50 d=200, timeUs=120: the range test gives
     * true, the cue at 100 has begun, so the cue goes to index 1 and false is returned.
     */
    override fun f(cue: l3.a_2, timeUs: Long): Boolean {
        var didEndRange = false
        val startTime = cue.b
        val endTime = cue.d
        androidx.transition.k0_2.i(startTime != -9223372036854775807L)
        if (startTime <= timeUs) {
            didEndRange = endTime
                .let { it == -9223372036854775807L || timeUs < it }
        }
        val slot = payload as ArrayList<l3.a_2>
        var i = slot.size - 1
        var passedEndTimeOfNewCue = didEndRange
        while (i >= 0) {
            if (startTime >= slot[i].b) {
                slot.add(i + 1, cue)
                return passedEndTimeOfNewCue
            }
            if (slot[i].b <= timeUs) passedEndTimeOfNewCue = false
            i--
        }
        slot.add(0, cue)
        return passedEndTimeOfNewCue
    }

    /**
     * Returns the next time after timeUs at which the active cue changes. Example: cues (b=0,
     * d=50) and (b=100): timeUs 10 returns 50, timeUs 60 returns 100. Long.MIN_VALUE means there
     * is no later change.
     */
    override fun g(timeUs: Long): Long {
        var n = Long.MIN_VALUE
        val slot = payload as ArrayList<l3.a_2>
        if (slot.isEmpty()) return Long.MIN_VALUE
        val firstCueTime = slot[0]
        if (timeUs < firstCueTime.b) return firstCueTime.b
        for (i in 1 until slot.size) {
            val infoAt = slot[i]
            val currentCueTime = infoAt.b
            if (timeUs < currentCueTime) {
                // The end of the preceding cue wins only when it is set and lies strictly between
                // timeUs and the next start.
                val durationBeforeNextCue = slot[i - 1].d
                return if (durationBeforeNextCue == -9223372036854775807L ||
                    durationBeforeNextCue <= timeUs || durationBeforeNextCue >= currentCueTime) {
                    currentCueTime
                } else {
                    durationBeforeNextCue
                }
            }
        }
        val lastCueTime = Iterables.getLast(slot)
        val cueEndTime = lastCueTime.d
        if (cueEndTime != -9223372036854775807L && timeUs < cueEndTime) {
            n = cueEndTime
        }
        return n

    }

    /**
     * Only the most recently started cue is checked; its a list is returned while timeUs is before
     * that cue's end d.
     */
    override fun a(timeUs: Long): ImmutableList<Any> {
        val longDependency = findIndexForTime(timeUs)
        if (longDependency == 0) return ImmutableList.of()
        val slot = payload as ArrayList<l3.a_2>
        val cue = slot[longDependency - 1]
        val instantAfterTimeout = cue.d
        return if (instantAfterTimeout == -9223372036854775807L || timeUs < instantAfterTimeout) {
            cue.a as ImmutableList<Any>
        } else ImmutableList.of()
    }

    /**
     * Drops every cue with b at or below timeUs, including the one currently active.
     */
    override fun h(timeUs: Long) {
        val indexOfTimeout = findIndexForTime(timeUs)
        if (indexOfTimeout > 0) {
            (payload as ArrayList<*>).subList(0, indexOfTimeout).clear()
        }
    }

    /**
     * The stream is reset in finally, so it returns to its marked position even when getType
     * throws; this requires that the stream was marked before the call.
     */
    @Throws(IOException::class)
    override fun l(parser: com.bumptech.glide.load.ImageHeaderParser): ImageType {
        val bais = payload as InputStream
        return try {
            parser.getType(bais)
        } finally {
            bais.reset()
        }
    }

    override fun onConfigurationChanged(configuration: Configuration) {
        // Goes through AdView's accessor to its inherited implementation
        AdView.`access$001`(payload as AdView, configuration)
    }

    override fun isItalic(x: Any): Boolean {
        return (x as FontInfo).isItalic
    }

    override fun getWeight(info: Any): Int {
        return (info as FontInfo).weight
    }

    /**
     * A linear scan relying on the b ordering kept by f: it gives the number of cues that start at
     * or before timeUs. The result is 0 for an empty list and size when every cue has started.
     */
    fun findIndexForTime(timeUs: Long): Int {
        val slot = payload as ArrayList<l3.a_2>
        for (i in 0 until slot.size) {
            if (timeUs < slot[i].b) return i
        }
        return slot.size
    }

    /**
     * Returning false leaves the selection unhandled here.
     */
    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        return false
    }

    /**
     * Seeking to offset 0 makes the next reader start at the beginning of the file; ErrnoException
     * is rethrown as IOException.
     */
    override fun rewindAndGet(): ParcelFileDescriptor {
        val controller = payload as k.a_2
        try {
            Os.lseek((controller.b as ParcelFileDescriptor).fileDescriptor, 0, OsConstants.SEEK_SET)
            return controller.b as ParcelFileDescriptor
        } catch (e: ErrnoException) {
            throw IOException(e)
        }
    }

    override fun onMenuModeChange(decor: MenuBuilder) {
        val controller = payload as ToolbarActionBar

        // While the overflow menu is open, the menu change is reported as a panel close. Otherwise
        // onMenuOpened is sent only if onPreparePanel accepts the options panel.
        if (controller.toolbarWrapper.a.isOverflowMenuShowing()) {
            controller.windowCallback.onPanelClosed(
                108, decor)
        } else if (controller.windowCallback.onPreparePanel(
                Window.FEATURE_OPTIONS_PANEL, null, decor)) {
            controller.windowCallback.onMenuOpened(
                108, decor)
        }
    }

    /**
     * A two-level lookup that gives null when either the descriptor or the key is missing.
     */
    fun get(descriptor: SerialDescriptor, key: Any): Any? {
        return (payload as Map<Any, Map<Any, Any?>>)[descriptor].let { it?.get(key) }
    }

    override fun toString(): String {
        return if (tag == 9) ArrayList((payload as List<*>)).toString() else super.toString()
    }

    /**
     * Returns the latest time at or before timeUs at which the active cue changed, or
     * -9223372036854775807 before the first cue. Example: cues (b=0, d=50) and (b=100): timeUs 30
     * returns 0, timeUs 70 returns 50 and timeUs 100 returns 100.
     */
    override fun c(timeUs: Long): Long {
        val shift = payload as ArrayList<l3.a_2>
        var place = -9223372036854775807L
        if (shift.isEmpty() || timeUs < shift[0].b) return place
        for (i in 1 until shift.size) {
            val newTimeUs = shift[i].b
            if (timeUs == newTimeUs) return newTimeUs
            if (timeUs < newTimeUs) {
                val byMillis = shift[i - 1]
                return byMillis.d.let { if (it == -9223372036854775807L || it > timeUs) byMillis.b else it }
            }
        }
        val selection = Iterables.getLast(shift)
        return selection.let {
            val duration = it.d
            if (duration == -9223372036854775807L || timeUs < duration) it.b else duration
        }
    }

    override fun clear() {
        (payload as ArrayList<*>).clear()
    }

    override fun cleanup() {

    }
}

/*
 * Stateless static helpers for string concatenation, small integer arithmetic and view visibility
 * states. The visibility helpers share one numbering: 1 removed, 2 visible, 3 gone, 4 invisible.
 * mapVisibility and visibilityState turn Android visibility flags into that numbering,
 * visibilityName labels it, and applyViewState acts on it. The remaining helpers each append their
 * arguments to a StringBuilder in order or compute a value, and none of them keeps state between
 * calls.
 */
package app.fragment.utils

import android.util.Log
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.y_2

import app.ads.Store

import com.applovin.impl.j5_2
import com.google.firebase.encoders.FieldDescriptor
import com.google.firebase.encoders.proto.AtProtobuf

import dramerex.gq0
import dramerex.zf1

import app.push2.Logger

import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashMap

import org.json.JSONObject

object FragmentUtils {
    @JvmStatic
    fun concatWith(text: String, prefix: String, format: String): String {
        return StringBuilder(text).append(prefix).append(format).toString()
    }
    
    @JvmStatic
    fun mapVisibility(i: Int): Int {
        when (i) {
            0 -> return 2
            4 -> return 4
            8 -> return 3
        }
        // Any other flag value throws instead of falling back to a default.
        throw IllegalArgumentException(y_2.k("Unknown visibility ", i))
    }
    
    @JvmStatic
    fun visibilityState(view: View): Int {
        // A view that is VISIBLE but fully transparent is reported as invisible (4), even though
        // its flag says visible.
        if (view.alpha == 0.0f && view.visibility == View.VISIBLE) {
            return 4
        }
        return mapVisibility(view.visibility)
    }
    
    @JvmStatic
    fun logMessageWithIndex(text: String, i: Int, separator: String) {
        Logger.log(separator, text + i)
    }
    
    @JvmStatic
    fun partsToHash(i: Int, i2: Int, i3: Int): Int {
        return (i + i2) * i3
    }
    
    @JvmStatic
    fun twiceQuotientPlus(value: Int, divisor: Int, offset: Int): Int {
        // This is integer division that truncates toward zero, so (7, 2, 1) gives 3 + 3 + 1 = 7,
        // and a divisor of 0 throws ArithmeticException.
        val quotient = value / divisor
        return quotient + quotient + offset
    }
    
    @JvmStatic
    fun sum(a: Int, b: Int, c: Int, d: Int, e: Int): Int {
        // Multiplies before dividing, so (3, 5, 2, 1, 4) gives 15/2 = 7, plus 1 is 8, and max with
        // 4 is 8. A c of 0 throws.
        return Math.max((a * b) / c + d, e)
    }
    
    @JvmStatic
    fun reportLog(prefix: String, size: String, log: com.applovin.impl.sdk.p_2, message: String) {
        val s = StringBuilder(prefix).append(size).toString()
        log.a(message, s)
    }
    
    @JvmStatic
    fun logMessageParts(s1: String, key: String, icon: String, size: String, s2: String) {
        val sb = StringBuilder(s1)
        sb.append(key).append(icon).append(size).append(s2)
        gq0.b(sb.toString())
    }
    
    @JvmStatic
    fun sb(key: String, seed: String, prefix: String, url: Int, size: String): StringBuilder {
        val sb = StringBuilder(key)
        sb.append(seed)
        sb.append(prefix)
        sb.append(url)
        sb.append(size)
        return sb
    }
    
    @JvmStatic
    fun combine(long: Long, time: Long, _id: Long, _version: Long): Long {
        // Long arithmetic wraps silently on overflow; (2, 3, 1, 4) gives (6 + 1) * 4 = 28.
        return (long * time + _id).toLong() * _version
    }
    
    @JvmStatic
    fun prepareStore(storeId: String, mutableMap: LinkedHashMap<String, Store>, store: Store, initialStores: LinkedHashMap<*, *>): zf1 {
        // Overwrites any store already kept under storeId; the returned zf1 is built from
        // initialStores, not from mutableMap.
        mutableMap[storeId] = store
        return zf1(initialStores)
    }
    
    @JvmStatic
    fun visibilityName(i: Int): String {
        when (i) {
            1 -> return "REMOVED"
            2 -> return "VISIBLE"
            3 -> return "GONE"
            4 -> return "INVISIBLE"
            else -> return "null"
        }
    }
    
    @JvmStatic
    fun applyViewState(state: Int, view: View) {
        // 0 is not a valid state
        if (state == 0) {
            throw NullPointerException()
        }
        when (state - 1) {
            0 -> {
                val parent = view.parent as ViewGroup?
                if (parent != null) {
                    // Log messages are built only when verbose logging is enabled for the
                    // FragmentManager tag.
                    if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                        Log.v("FragmentManager", "SpecialEffectsController: Removing view $view from container $parent")
                    }
                    parent.removeView(view)
                }
            }
            1 -> {
                if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                    Log.v("FragmentManager", "SpecialEffectsController: Setting view $view to VISIBLE")
                }
                view.visibility = View.VISIBLE
            }
            2 -> {
                if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                    Log.v("FragmentManager", "SpecialEffectsController: Setting view $view to GONE")
                }
                view.visibility = View.GONE
            }
            3 -> {
                if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                    Log.v("FragmentManager", "SpecialEffectsController: Setting view $view to INVISIBLE")
                }
                view.visibility = View.INVISIBLE
            }
        }
    }
    
    @JvmStatic
    fun appendFour(sb: StringBuilder, first: String, second: String, third: String, fourth: String) {
        sb.append(first)
        sb.append(second)
        sb.append(third)
        sb.append(fourth)
    }
    
    @JvmStatic
    fun appendFourToString(sb: StringBuilder, first: String, second: String, third: String, fourth: String): String {
        sb.append(first)
        sb.append(second)
        sb.append(third)
        sb.append(fourth)
        return sb.toString()
    }
    
    @JvmStatic
    fun appendIntToString(sb: StringBuilder, value: Int, suffix: String): String {
        sb.append(value)
        sb.append(suffix)
        return sb.toString()
    }
    
    @JvmStatic
    fun appendTwoToString(sb: StringBuilder, first: String, second: String): String {
        sb.append(first)
        sb.append(second)
        return sb.toString()
    }
    
    @JvmStatic
    fun appendFlagCharToString(sb: StringBuilder, flag: Boolean, suffix: Char): String {
        // A Boolean is appended as the text "true" or "false".
        sb.append(flag)
        sb.append(suffix)
        return sb.toString()
    }
    
    @JvmStatic
    fun appendFlagToString(sb: StringBuilder, flag: Boolean, suffix: String): String {
        sb.append(flag)
        sb.append(suffix)
        return sb.toString()
    }
    
    @JvmStatic
    fun buildWithProtoTag(tag: Int, builder: FieldDescriptor.Builder): FieldDescriptor {
        return builder.withProperty(AtProtobuf.builder().tag(tag).build()).build()
    }
    
    @JvmStatic
    fun concatObject(text: String, value: Any?): String {
        return StringBuilder(text).append(value).toString()
    }
    
    @JvmStatic
    fun concatFour(first: String, second: String, third: String, fourth: String): String {
        return first + second + third + fourth
    }
    
    @JvmStatic
    fun joinToString(llString: Array<CharSequence>): String {
        val sb = StringBuilder()
        if (llString.size > 0) {
            sb.append(llString[0])
            for (k in 1 until llString.size) {
                sb.append(",").append(llString[k])
            }
        }
        return sb.toString()
    }
    
    @JvmStatic
    fun getJsonObject(
        payload: j5_2,
        key: String
    ): JSONObject {
        return payload.a(key, JSONObject())
    }
    
    @JvmStatic
    fun formatMessage(data: Array<Any?>, l: Int, pairs: String, post: String): String {
        // pairs is the format string; copyOf truncates data to l arguments or pads it with nulls.
        // For example, three items with l = 2 pass only the first two, and a negative l throws
        // NegativeArraySizeException.
        return java.lang.String.format(pairs, *data.copyOf(l))
    }
    
    @JvmStatic
    fun createResources(): MutableMap<Any?, Any?> {
        // Single calls are synchronized, but iterating the map still needs a manual synchronized
        // block on it.
        return Collections.synchronizedMap(HashMap<Any?, Any?>())
    }
    
    @JvmStatic
    fun appendClassName(clazz: Class<*>, sb: StringBuilder, name: String) {
        sb.append(clazz.name)
        sb.append(name)
    }
    
    @JvmStatic
    fun substringTrimmed(s: String, tail: Int, head: Int): String {
        // Drops head chars from the front and tail chars from the end, so ("abcdef", 1, 2) gives
        // "cde"; if head + tail exceeds the length, it throws StringIndexOutOfBoundsException.
        return s.substring(head, s.length - tail)
    }
    
    @JvmStatic
    fun appendKt(seed: String, key: String): StringBuilder {
        val sb = StringBuilder(seed)
        sb.append(key)
        return sb
    }
    
    @JvmStatic
    fun appendAll(s: String, k: Int, s2: String, key: Int, k2: String): StringBuilder {
        val sb = StringBuilder(s)
        sb.append(k)
        sb.append(s2)
        sb.append(key)
        sb.append(k2)
        return sb
    }
    
    @JvmStatic
    fun appendClassNameToString(clazz: Class<*>, sb: StringBuilder, name: String): String {
        sb.append(clazz.name)
        sb.append(name)
        return sb.toString()
    }
    
    @JvmStatic
    fun concatenate(s: String, k: Int, s2: String, key: String): String {
        val sb = StringBuilder(s)
        sb.append(k)
        sb.append(s2)
        sb.append(key)
        return sb.toString()
    }
}

/*
 * Gathers standalone helpers: string tests, coroutine scope utilities, a hash step, reflective
 * ViewModel creation, descriptor unwrapping, progression arithmetic and a ByteBuffer UTF-8
 * decoder. Subclasses supply the abstract decode, encode and scan members. The companion methods
 * share no state, and no code here reads its two volatile fields. decodeUtf8 copies the leading
 * ASCII bytes in one loop, then sends each remaining lead byte, chosen by its signed value, to
 * e3_2 helpers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package elretra

import androidx.core.view.i2_2
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException
import androidx.datastore.preferences.protobuf.e3_2
import androidx.lifecycle.ViewModel
import java.io.Serializable
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.internal.ContextScope
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.intrinsics.startUndispatchedOrReturn
import kotlinx.serialization.descriptors.ContextDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.SerialDescriptorForNullable
import kotlin.reflect.KClass

abstract class InternalUtils {

    /**
     * Both decode methods are declared to throw InvalidProtocolBufferException, which decodeUtf8
     * also throws on truncated input.
     */
    @Throws(InvalidProtocolBufferException::class)
    abstract fun decodeBytes(bytes: ByteArray, index: Int, size: Int): String

    @Throws(InvalidProtocolBufferException::class)
    abstract fun decodeBuffer(buffer: ByteBuffer, index: Int, size: Int): String

    abstract fun encode(text: String, bytes: ByteArray, offset: Int, length: Int): Int

    abstract fun partialScan(state: Int, bytes: ByteArray, index: Int, limit: Int): Int

    companion object {
        /**
         * The field is volatile, so a value that one thread sets is visible to other threads; no
         * code here assigns it.
         */
        @Volatile
        @JvmField
        var instance: androidx.core.content.pm.ShortcutInfoCompatSaver<*>? = null

        @Volatile
        @JvmField
        var entries: ArrayList<Any?>? = null

        /**
         * Returns at the first char with a code of 128 or more, or at any letter, so "12-3" and ""
         * give false and "a1" gives true.
         */
        @JvmStatic
        fun containsLetterOrNonAscii(str: String): Boolean {
            for (char in str) {
                if (char.code >= 128) return true
                if (char.isLetter()) return true
            }
            return false
        }

        /**
         * The message and cause travel on a new CancellationException; a context with no Job fails
         * with IllegalStateException instead of being skipped.
         */
        @JvmStatic
        fun cancelScope(scope: CoroutineScope, message: String, cause: Throwable) {
            val exception = CancellationException(message)
            exception.initCause(cause)
            val job = scope.coroutineContext[Job]
                ?: throw IllegalStateException("Scope cannot be cancelled because it does not have a job: $scope")
            job.cancel(exception)
        }

        /**
         * An existing Job is kept, so cancelling the returned scope also cancels that Job.
         */
        @JvmStatic
        fun createScope(context: CoroutineContext): CoroutineScope {
            // Adds a job to the context when it has none.
            return ContextScope(if (context[Job] == null) context + Job() else context)
        }

        /**
         * A scope without a Job counts as active.
         */
        @JvmStatic
        fun isScopeActive(scope: CoroutineScope): Boolean =
            scope.coroutineContext[Job]?.isActive ?: true

        /**
         * Runs block undispatched in a ScopeCoroutine built on the caller's context and
         * continuation, and returns its value at once if it never suspends.
         */
        @JvmStatic
        suspend fun executeInScope(block: suspend CoroutineScope.() -> Any?): Any? =
            suspendCoroutineUninterceptedOrReturn { continuation ->
                val coroutine = ScopeCoroutine(continuation.context, continuation)
                coroutine.startUndispatchedOrReturn<Any?, CoroutineScope>(coroutine, block)
            }

        /**
         * Null counts as 0, so hashCombine(17, null) is 629; overflow wraps.
         */
        @JvmStatic
        fun hashCombine(x: Int, y: Serializable?): Int = x * 37 + (y?.hashCode() ?: 0)

        /**
         * Trimming drops every char at or below a space, so null, "" and "\t \n" all count as
         * empty.
         */
        @JvmStatic
        fun isEmpty(str: String?): Boolean = str == null || str.trim { it <= ' ' }.isEmpty()

        @JvmStatic
        @Throws(InvalidProtocolBufferException::class)
        fun decodeUtf8(buffer: ByteBuffer, index: Int, size: Int): String {
            // The OR is negative when any operand is negative: limit 10, index 4 and size 8 leave
            // -2, so the call throws. The message prints size under the label limit.
            if (index or size or (buffer.limit() - index - size) < 0) {
                throw ArrayIndexOutOfBoundsException(
                    String.format(
                        "buffer limit=%d, index=%d, limit=%d",
                        buffer.limit(), index, size
                    )
                )
            }

            // Absolute get(index) calls leave the buffer's position unchanged.
            var offsetInBuffer = index
            val limit = offsetInBuffer + size

            // The longest possible resulting String is the same as the number of input bytes, when it is
            // all ASCII. For other cases, this over-allocates and we will truncate in the end.
            val resultArr = CharArray(size)
            var resultPos = 0

            // Fast path for leading ASCII bytes; stops at the first non-ASCII byte.
            while (offsetInBuffer < limit) {
                val b = buffer.get(offsetInBuffer)
                if (!e3_2.f(b)) {
                    break
                }
                offsetInBuffer++
                resultArr[resultPos++] = b.toChar()
            }

            // Slower path when we have data beyond the initial ASCII string.
            while (offsetInBuffer < limit) {
                // Signed bytes below -0x20 are unsigned 0x80 to 0xDF, bytes below -0x10 are 0xE0
                // to 0xEF, and the rest are 0xF0 to 0xFF; 0xC3 is -61, so it takes the two-byte
                // branch.
                var byte1 = buffer.get(offsetInBuffer++)
                if (e3_2.f(byte1)) {
                    resultArr[resultPos++] = byte1.toChar()

                    // Copy any further run of ASCII bytes.
                    while (offsetInBuffer < limit) {
                        byte1 = buffer.get(offsetInBuffer)
                        if (!e3_2.f(byte1)) {
                            break
                        }
                        offsetInBuffer++
                        resultArr[resultPos++] = byte1.toChar()
                    }
                } else if (byte1 < (-0x20).toByte()) {
                    // Two-byte form.
                    if (offsetInBuffer >= limit) {
                        throw InvalidProtocolBufferException("Protocol message had invalid UTF-8.")
                    }
                    e3_2.g(byte1, buffer.get(offsetInBuffer++), resultArr, resultPos++)
                } else if (byte1 < (-0x10).toByte()) {
                    // Three-byte form.
                    if (offsetInBuffer >= limit - 1) {
                        throw InvalidProtocolBufferException("Protocol message had invalid UTF-8.")
                    }
                    e3_2.h(
                        byte1,
                        buffer.get(offsetInBuffer++),
                        buffer.get(offsetInBuffer++),
                        resultArr,
                        resultPos++
                    )
                } else {
                    // Four-byte form.
                    if (offsetInBuffer >= limit - 2) {
                        throw InvalidProtocolBufferException("Protocol message had invalid UTF-8.")
                    }
                    val byte2 = buffer.get(offsetInBuffer++)
                    val byte3 = buffer.get(offsetInBuffer++)
                    e3_2.e(
                        byte1, byte2, byte3, buffer.get(offsetInBuffer++),
                        resultArr, resultPos
                    )
                    // Two slots are used because a four-byte sequence encodes a code point above
                    // U+FFFF, which UTF-16 stores as a surrogate pair.
                    resultPos += 2
                }
            }
            // Only the filled prefix is kept, which drops the over-allocated tail.
            return String(resultArr, 0, resultPos)
        }

        /**
         * getDeclaredConstructor also finds non-public no-arg constructors, for which newInstance
         * can fail with IllegalAccessException; an exception thrown inside the constructor arrives
         * as InvocationTargetException, which is not caught.
         */
        @JvmStatic
        fun <T : ViewModel> createViewModel(modelClass: Class<T>): T {
            try {
                return modelClass.getDeclaredConstructor().newInstance()
            } catch (e: NoSuchMethodException) {
                throw RuntimeException("Cannot create an instance of ${modelClass}", e)
            } catch (e: InstantiationException) {
                throw RuntimeException("Cannot create an instance of ${modelClass}", e)
            } catch (e: IllegalAccessException) {
                throw RuntimeException("Cannot create an instance of ${modelClass}", e)
            }
        }

        /**
         * A toIndex equal to size passes, since it is an exclusive end; negative values are not
         * checked.
         */
        @JvmStatic
        fun checkToIndex(toIndex: Int, size: Int) {
            if (toIndex > size) {
                throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
            }
        }

        /**
         * Recurses through nullable wrappers, so a nullable ContextDescriptor yields its kClass;
         * any other descriptor gives null.
         */
        @JvmStatic
        fun unwrapContext(descriptor: SerialDescriptor): KClass<*>? = when (descriptor) {
            is ContextDescriptor -> descriptor.kClass
            is SerialDescriptorForNullable -> unwrapContext(descriptor.original)
            else -> null
        }

        /**
         * Uses non-negative remainders because Kotlin's % keeps the sign of the dividend. For
         * 0..10 step 3 the gap (1 - 0) % 3 = 1 gives 9, and for 10 downTo 0 step 3 the result is
         * 1. When start is not before end in the direction of the step, end is returned; a step of
         * 0 throws.
         */
        @JvmStatic
        fun getProgressionLastElement(start: Int, end: Int, step: Int): Int {
            var last = end
            if (step > 0) {
                if (start < end) {
                    val endRemainder = end % step
                    val endMod = if (endRemainder < 0) endRemainder + step else endRemainder
                    val startRemainder = start % step
                    val difference = (endMod - (if (startRemainder < 0) startRemainder + step else startRemainder)) % step
                    last -= if (difference < 0) difference + step else difference
                }
            } else {
                if (step >= 0) {
                    throw IllegalArgumentException("Step is zero.")
                }
                if (start > end) {
                    val divisor = -step
                    val startRemainder = start % divisor
                    val startMod = if (startRemainder < 0) startRemainder + divisor else startRemainder
                    val endRemainder = end % divisor
                    val difference = (startMod - (if (endRemainder < 0) endRemainder + divisor else endRemainder)) % divisor
                    last += if (difference < 0) difference + divisor else difference
                }
            }
            return last
        }
    }
}

/*
 * Groups unrelated static helpers that share no mutable state. Its largest chain turns vector path
 * strings into drawing paths: parsePathData cuts the string at command letters and scans each
 * segment for numbers, resizeFloatArray trims the number buffer, and createPath hands the nodes to
 * PathNode.nodesToPath. Other helpers find a protobuf extension registry by reflection or
 * ServiceLoader, read a flow config from JSON, describe errors, write an optional Bundle to a
 * Parcel, and give Jackson empty values or unsupported-type messages. The rest build files under a
 * directory, pad BigInteger bytes to a fixed size and measure text width.
 */
package app.ads

import dramerex.ae1
import dramerex.i71
import dramerex.jq0
import dramerex.ki0
import dramerex.kq0
import dramerex.lq0
import dramerex.mq0
import dramerex.nq0
import dramerex.nw1
import dramerex.oq0
import dramerex.ow1
import dramerex.pi0
import dramerex.qq0
import dramerex.rq0
import dramerex.sq0
import dramerex.xs

import android.graphics.Canvas
import android.graphics.Path
import android.os.Bundle
import android.os.Parcel
import android.text.Spanned

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.databind.JavaType
import com.google.gson.JsonObject

import errors.ErrorLog
import graphics.FloatScanResult
import graphics.PathNode
import text.span.LayoutSpan
import spans.ViewSpan
import com.fasterxml.jackson.databind.util.ClassUtil

import java.io.File
import java.math.BigInteger
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.ServiceConfigurationError
import java.util.ServiceLoader
import java.util.logging.Level
import java.util.logging.Logger

object MiscUtils {

    /**
     * These instances are created once with the object and shared by every caller.
     */
    @JvmField
    val switchCallback = SwitchCallback(0)

    @JvmField
    val switchFunction = SwitchFunction(1)

    @JvmField
    val switchAction3 = SwitchAction(3)

    @JvmField
    val switchHandler = SwitchHandler(0)

    @JvmField
    val switchOperation = SwitchOperation(1)

    @JvmField
    val switchAction4 = SwitchAction(4)

    @JvmField
    val switchTask = SwitchTask(3)

    @JvmField
    val switchProcedure = SwitchProcedure(2)

    /**
     * Tries a named generated loader class first and falls back to ServiceLoader entries. It
     * returns the only registry found, null when there are none, and otherwise the result of a
     * reflective combine call.
     */
    fun loadExtensionRegistry(): ki0? {
        val classLoader = javaClass.classLoader
        val loaderClass = try {
            // Passing true runs the class's static initializers; a missing class is expected and
            // leads to the ServiceLoader path.
            Class.forName("com.google.protobuf.BlazeGeneratedExtensionRegistryLiteLoader", true, classLoader)
        } catch (e: ClassNotFoundException) {
            null
        }
        if (loaderClass != null) {
            val loader: Any? = try {
                loaderClass.getConstructor().newInstance()
            } catch (e: ReflectiveOperationException) {
                // Constructor failures are rethrown unchecked as IllegalStateException.
                throw IllegalStateException(e)
            }
            // The generated loader's type is not part of this build, so the cast to it always fails
            if (loader != null) {
                throw ClassCastException()
            }
            throw NullPointerException()
        }
        val registries = mutableListOf<ki0>()
        val iterator = ServiceLoader.load(javaClass, classLoader).iterator()
        while (iterator.hasNext()) {
            try {
                // Service entries have a type that is not part of this build, so the cast always fails
                if (iterator.next() != null) {
                    throw ClassCastException()
                }
            } catch (e: ServiceConfigurationError) {
                Logger.getLogger(xs::class.java.name)
                    .log(Level.SEVERE, "Unable to load ki0", e)
                continue
            }
            throw NullPointerException()
        }
        if (registries.size == 1) {
            return registries[0]
        }
        if (registries.isEmpty()) {
            return null
        }
        return try {
            // Invoking with a null receiver means combine must be a static method taking a
            // Collection.
            ki0::class.java.getMethod("combine", Collection::class.java)
                .invoke(null, registries) as ki0?
        } catch (e: ReflectiveOperationException) {
            throw IllegalStateException(e)
        }
    }

    /**
     * Maps each prerequisite code 1 to CLICK and 2 to NOTIFICATION_CLICK, and any other value to
     * UNDEFINED; for example, click_prerequisite 2 gives NOTIFICATION_CLICK and 5 gives UNDEFINED.
     * Any exception is recorded and null is returned instead of a partial config.
     */
    fun parseFlowConfig(config: JsonObject): ow1? {
        return try {
            val impressionPrerequisite = when (ae1.a(config, "impression_prerequisite", 0)) {
                1 -> nw1.CLICK
                2 -> nw1.NOTIFICATION_CLICK
                else -> nw1.UNDEFINED
            }
            val clickPrerequisite = when (ae1.a(config, "click_prerequisite", 0)) {
                1 -> nw1.CLICK
                2 -> nw1.NOTIFICATION_CLICK
                else -> nw1.UNDEFINED
            }
            val notificationFlowEnabled = ae1.a(config, "notification_flow_enabled", false)
            ow1(impressionPrerequisite, clickPrerequisite, notificationFlowEnabled)
        } catch (e: Exception) {
            // Falls back to the exception's class name when it has no message.
            ErrorLog.record(e, e).messages.add(e.message ?: e.javaClass.name)
            null
        }
    }

    /**
     * The INTERNAL_ERROR check comes first, so it wins over every subtype test. After that, the
     * first matching subtype decides the text, and an error of none of the listed types throws
     * NoWhenBranchMatchedException.
     */
    fun describeError(error: jq0): String = when {
        error.a() == i71.INTERNAL_ERROR -> pi0.INTERNAL_ERROR.a()
        error is rq0 -> "WebView HTTP error ${error.d()}: ${error.c()} on url: ${error.e()}"
        error is sq0 -> pi0.WEB_VIEW_DESTROYED_ERROR.a()
        error is nq0 -> error.c()
        error is kq0 -> error.d() ?: error.c().toString()
        error is mq0 -> error.c().toString()
        error is lq0 -> error.toString()
        error is oq0 -> error.c()
        error is qq0 -> error.c()
        else -> throw NoWhenBranchMatchedException()
    }

    /**
     * Writes a presence marker first, 1 followed by the bundle or a lone 0 for null, so the reader
     * must read the int before deciding whether to read a Bundle.
     */
    fun writeBundle(dest: Parcel, bundle: Bundle?) {
        bundle?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, 1)
        } ?: dest.writeInt(0)
    }

    /**
     * Compares structure only: node count, command type and parameter count at each position.
     * Parameter values are ignored, so "M0,0 L1,1" matches "M5,5 L9,9". A null on either side
     * gives false, even when both are null.
     */
    fun isSamePathShape(path1: Array<PathNode>?, path2: Array<PathNode>?): Boolean {
        if (path1 == null || path2 == null) {
            return false
        }
        if (path1.size != path2.size) {
            return false
        }
        for (i in path1.indices) {
            if (path1[i].type != path2[i].type) {
                return false
            }
            if (path1[i].params.size != path2[i].params.size) {
                return false
            }
        }
        return true
    }

    /**
     * Only top-level java.time and any org.joda.time classes get a message naming the module to
     * add; every other class gives null.
     */
    fun unsupportedTypeMessage(type: JavaType): String? {
        val name = type.rawClass.name
        val datetime: String
        val maybeModule: String
        when {
            name.startsWith("java.time.") -> {
                // Index 10 is the length of "java.time.", so any later dot marks a subpackage
                // class, which returns null.
                if (name.indexOf('.', 10) >= 0) {
                    return null
                }
                datetime = "Java 8 date/time"
                maybeModule = "com.fasterxml.jackson.datatype:jackson-datatype-jsr310"
            }
            name.startsWith("org.joda.time.") -> {
                datetime = "Joda date/time"
                maybeModule = "com.fasterxml.jackson.datatype:jackson-datatype-joda"
            }
            else -> return null
        }
        return String.format(
            "%s type %s not supported by default: add Module \"%s\" to enable handling",
            datetime,
            ClassUtil.getTypeDescription(type),
            maybeModule
        )
    }

    /**
     * Copies the first min(old, new) values and leaves the rest zero; for example, [1,2,3] resized
     * to 5 gives [1,2,3,0,0] and to 2 gives [1,2]. A negative length throws
     * IllegalArgumentException.
     */
    fun resizeFloatArray(input: FloatArray, newLength: Int): FloatArray {
        if (newLength < 0) {
            throw IllegalArgumentException()
        }
        val oldLength = input.size
        if (oldLength < 0) {
            throw ArrayIndexOutOfBoundsException()
        }
        val copyLength = minOf(newLength, oldLength)
        val result = FloatArray(newLength)
        System.arraycopy(input, 0, result, 0, copyLength)
        return result
    }

    /**
     * Cuts the string before each command letter, so each segment starts with its command followed
     * by its numbers; z and Z take no numbers. Scanning starts at index 1, so the first character
     * is always read as the first command. For example, "M10,20L30-5z" gives M[10,20], L[30,-5]
     * and a final z node.
     */
    fun parsePathData(pathData: String): Array<PathNode> {
        var end = 0
        val nodes = mutableListOf<PathNode>()
        var i = 1
        while (i < pathData.length) {
            // Move to the next command letter; 'e'/'E' belong to exponents, not commands
            while (i < pathData.length) {
                val c = pathData[i]
                if (((c - 'Z') * (c - 'A') <= 0 || (c - 'z') * (c - 'a') <= 0) && c != 'e' && c != 'E') {
                    break
                }
                i++
            }
            val nodeToken = pathData.substring(end, i).trim()
            if (nodeToken.isNotEmpty()) {
                val param = if (nodeToken[0] != 'z' && nodeToken[0] != 'Z') {
                    try {
                        // A segment of n characters cannot hold more than n numbers, so this
                        // buffer is large enough and is trimmed later.
                        val floatList = FloatArray(nodeToken.length)
                        val nodeTokenizer = FloatScanResult()
                        val paramCount = nodeToken.length
                        var startPosition = 1
                        var contentLength = 0
                        while (startPosition < paramCount) {
                            // Each number starts with the flag clear and sets it only when its
                            // terminator also starts the next number.
                            nodeTokenizer.nextStartsAtEnd = false
                            var currentStart = startPosition
                            var foundDot = false
                            var previousWasExponent = false
                            var endOfNumber = false
                            while (currentStart < nodeToken.length) {
                                when (nodeToken[currentStart]) {
                                    'E', 'e' -> {
                                        previousWasExponent = true
                                    }
                                    '-' -> {
                                        // A minus sign not following an exponent starts the next number
                                        if (currentStart != startPosition && !previousWasExponent) {
                                            endOfNumber = true
                                            nodeTokenizer.nextStartsAtEnd = true
                                        }
                                        previousWasExponent = false
                                    }
                                    ' ' -> {
                                        previousWasExponent = false
                                        endOfNumber = true
                                    }
                                    ',' -> {
                                        previousWasExponent = false
                                        endOfNumber = true
                                    }
                                    '.' -> {
                                        // A second dot starts the next number
                                        if (!foundDot) {
                                            foundDot = true
                                        } else {
                                            nodeTokenizer.nextStartsAtEnd = true
                                            endOfNumber = true
                                        }
                                        previousWasExponent = false
                                    }
                                    else -> {
                                        previousWasExponent = false
                                    }
                                }
                                if (endOfNumber) break
                                currentStart++
                            }
                            // An empty span, as between two separators, adds no number.
                            if (startPosition < currentStart) {
                                floatList[contentLength++] = nodeToken.substring(startPosition, currentStart).toFloat()
                            }
                            // A space or comma terminator is skipped, while a minus or second dot
                            // starts the next number; for example, "M.5.5" gives 0.5 and 0.5, and
                            // "L30-5" gives 30 and -5.
                            startPosition = if (!nodeTokenizer.nextStartsAtEnd) {
                                currentStart + 1
                            } else {
                                currentStart
                            }
                        }
                        resizeFloatArray(floatList, contentLength)
                    } catch (e: NumberFormatException) {
                        // The bad segment is named in the message and the original exception is
                        // kept as the cause.
                        throw RuntimeException("error in parsing \"$nodeToken\"", e)
                    }
                } else {
                    FloatArray(0)
                }
                nodes += PathNode(nodeToken[0], param)
            }
            end = i
            i++
        }
        // A single command letter at the very end is never reached by the loop, so it is added
        // here with no numbers.
        if (i - end == 1 && end < pathData.length) {
            nodes += PathNode(pathData[end], FloatArray(0))
        }
        return nodes.toTypedArray()
    }

    /**
     * Errors from parsePathData escape unwrapped; only failures inside nodesToPath are rethrown
     * with the whole path string.
     */
    fun createPath(pathData: String): Path {
        val path = Path()
        val nodes = parsePathData(pathData)
        try {
            PathNode.nodesToPath(nodes, path)
            return path
        } catch (e: RuntimeException) {
            throw RuntimeException("Error in parsing $pathData", e)
        }
    }

    /**
     * Each element is rebuilt with PathNode's copy constructor into a new array of the same
     * length.
     */
    fun copyPathData(source: Array<PathNode>): Array<PathNode> =
        Array(source.size) { pathIndex -> PathNode(source[pathIndex]) }

    /**
     * Primitives get their zero value. Containers and reference types get the NON_EMPTY marker
     * instead of a value. Strings get an empty string, and Date and Calendar types get the epoch;
     * anything else gives null.
     */
    fun emptyValueFor(targetType: JavaType): Any? {
        val primitiveRaw = targetType.rawClass
        val primitiveType = ClassUtil.primitiveType(primitiveRaw)
        if (primitiveType != null) {
            return when (primitiveType) {
                Integer.TYPE -> 0
                java.lang.Long.TYPE -> 0L
                java.lang.Boolean.TYPE -> false
                java.lang.Double.TYPE -> 0.0
                java.lang.Float.TYPE -> 0.0f
                java.lang.Byte.TYPE -> 0.toByte()
                java.lang.Short.TYPE -> 0.toShort()
                Character.TYPE -> '\u0000'
                else -> throw IllegalArgumentException("Class $primitiveType is not a primitive type")
            }
        }
        if (targetType.isContainerType || targetType.isReferenceType) {
            return JsonInclude.Include.NON_EMPTY
        }
        return when {
            primitiveRaw == String::class.java -> ""
            targetType.isTypeOrSubTypeOf(Date::class.java) -> Date(0L)
            targetType.isTypeOrSubTypeOf(Calendar::class.java) ->
                GregorianCalendar().also { it.timeInMillis = 0L }
            else -> null
        }
    }

    /**
     * If a plain file sits at the directory path, it is deleted and directories are created in its
     * place. The returned "<key>.temp" file is only named, not created.
     */
    fun tempFileIn(directory: String, key: String): File {
        var folder = File(directory)
        if (folder.isFile) {
            folder.delete()
        }
        if (!folder.exists()) {
            folder.mkdirs()
        }
        return File(folder, "$key.temp")
    }

    /**
     * Works on the big-endian bytes from toByteArray. A shorter array is left-padded with zeros,
     * and one extra leading zero sign byte is dropped. For example, 255 gives [0x00,0xFF], which
     * becomes [0xFF] for size 1 and [0,0,0,0xFF] for size 4.
     */
    fun toFixedLengthBytes(value: BigInteger, size: Int): ByteArray {
        val valueBytes = value.toByteArray()
        return when {
            valueBytes.size == size -> valueBytes
            valueBytes.size < size -> ByteArray(size).also {
                System.arraycopy(valueBytes, 0, it, size - valueBytes.size, valueBytes.size)
            }
            valueBytes.size == size + 1 && valueBytes[0].toInt() == 0 -> valueBytes.copyOfRange(1, valueBytes.size)
            else -> throw IllegalArgumentException("value is too large to be represented in $size bytes")
        }
    }

    /**
     * Prepares the directory the same way as tempFileIn but returns a file named exactly key,
     * without creating it.
     */
    fun ensureFileIn(directory: String, key: String): File {
        var folder = File(directory)
        if (folder.isFile) {
            folder.delete()
        }
        if (!folder.exists()) {
            folder.mkdirs()
        }
        return File(folder, key)
    }

    /**
     * Uses the width of a layout attached to spanned text first, then the content width of an
     * attached view if positive, then the canvas width, and 0 with no canvas. For example, a view
     * 300 wide with 16 padding on each side gives 268.
     */
    @JvmStatic fun measureTextWidth(canvas: Canvas?, text: CharSequence): Int {
        (text as? Spanned)?.let { spanned ->
            LayoutSpan.getLayout(spanned)?.width?.let { return it }
            ViewSpan.viewOf(spanned)?.let { view ->
                val contentWidth = view.width - view.paddingLeft - view.paddingRight
                if (contentWidth > 0) {
                    return contentWidth
                }
            }
        }
        return canvas?.width ?: 0
    }
}

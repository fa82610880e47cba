/*
 * Holds an abstract writer that serializes typed values by reducing each one to raw text, and that
 * walks commonmark document trees by descending into the children of every node it visits. A
 * subclass supplies the abstract output primitives, and every typed write funnels into
 * writeRawValue. writeValue frames a nested value between beginNamedValue and endNamedValue, so
 * the order of those calls matters. The companion object gathers static helpers that share no
 * state with the writer or with each other: TLV encoding and decoding, placeholder-based message
 * formatting, TextView text-direction and font-metric adjustments, file hashing, model-directory
 * checks, JSON color parsing, and rule-based ad unit id resolution.
 */
package app.util

import dramerex.b7_2
import dramerex.f7_2
import dramerex.fq1
import dramerex.gq0
import dramerex.ug_2

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.InputType
import android.text.Spanned
import android.text.TextDirectionHeuristic
import android.text.TextDirectionHeuristics
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.PasswordTransformationMethod
import android.view.ActionMode
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.OnBackPressedDispatcherOwner
import androidx.activity.R
import androidx.core.view.t_2
import androidx.fragment.app.u0_2

import app.dispatch.DispatchRunnable
import androidx.core.util.Preconditions as PaddingValidator
import androidx.core.graphics.drawable.DrawableCompat as TintCompat
import androidx.core.graphics.drawable.WrappedDrawable as TintWrapper
import androidx.core.graphics.drawable.WrappedDrawable as TintWrapperHost
import app.markdown.table.TableCellSpan

import callback.DrawableCallbackHolder

import com.bumptech.glide.Glide
import com.fasterxml.jackson.databind.util.IgnorePropertiesUtil
import com.google.common.collect.ImmutableList
import com.google.gson.JsonObject
import com.microsoft.identity.common.java.logging.Logger
import com.yubico.yubikit.core.application.BadResponseException

import json.JsonEscaper
import json.JsonValue
import org.commonmark.node.BlockQuote
import org.commonmark.node.BulletList
import org.commonmark.node.CustomBlock
import org.commonmark.node.Document
import org.commonmark.node.Emphasis
import org.commonmark.node.FencedCodeBlock
import org.commonmark.node.Heading
import org.commonmark.node.HtmlBlock
import org.commonmark.node.HtmlInline
import org.commonmark.node.Image
import org.commonmark.node.IndentedCodeBlock
import org.commonmark.node.Code as InlineCode
import org.commonmark.node.HardLineBreak as LineBreak
import org.commonmark.node.Link
import org.commonmark.node.ListItem
import org.commonmark.node.CustomNode as LiteralText
import org.commonmark.node.Node
import org.commonmark.node.OrderedList
import org.commonmark.node.Paragraph
import org.commonmark.node.SoftLineBreak
import org.commonmark.node.StrongEmphasis
import org.commonmark.node.Text
import org.commonmark.node.ThematicBreak
import org.commonmark.node.Visitor
import precomputed.TextParams
import precomputed.TextParamsBuilder
import org.commonmark.node.LinkReferenceDefinition as SelectableItem
import snapshot.ContextSnapshot
import textview.ActionModeCallbackWrapper
import textview.LocaleCompat
import textview.TextViewApi28
import textview.TextViewFields
import timezone.TimeZones
import util.codec.Tlv
import visitor.JsonVisitor

import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

/**
 * The abstract members below are the only real sinks for output. Every concrete write in this
 * class ends in writeRawValue, and every visit override only recurses through visitAll, so a
 * subclass overrides just the nodes it needs to render.
 */
abstract class AbstractJsonWriter : JsonVisitor, Visitor {

    /**
     * Most primitives return the writer so calls can be chained, but writeName, endValue,
     * writeBlob and writeList return nothing.
     */
    abstract fun name(name: String): AbstractJsonWriter
    abstract fun beginObject(): AbstractJsonWriter
    abstract fun endObject(): AbstractJsonWriter
    abstract fun endNamedValue(): AbstractJsonWriter
    abstract fun beginNamedValue(name: String?): AbstractJsonWriter
    abstract fun writeName(value: DrawableCallbackHolder)
    abstract fun writeRawValue(value: String): AbstractJsonWriter
    abstract fun endValue()
    abstract fun writeBlob(value: DrawableCallbackHolder)
    abstract fun writeList(value: ImmutableList<*>)

    /**
     * A null value writes the bare literal null and skips the begin and end calls entirely.
     * Otherwise the value's own accept output is bracketed by beginNamedValue with its key and a
     * matching endNamedValue, so a subclass that tracks nesting sees balanced calls.
     */
    open fun writeValue(value: JsonValue?) {
        if (value == null) {
            writeRawValue("null")
            return
        }
        beginNamedValue(value.key())
        value.accept(this)
        endNamedValue()
    }

    /**
     * Renders the date as a quoted text of the form year/month/day hour:minute:second followed by
     * UTC. The year is written unpadded, while month, day and time fields are padded to two
     * digits, so a year below 1000 has fewer than four digits.
     */
    open fun writeDate(date: Date?) {
        val str: String
        if (date == null) {
            str = "null"
        } else {
            str = buildString {
                // A fresh calendar fixed to UTC is created on each call, so the output does not
                // depend on the device time zone and no calendar is shared between calls.
                val gregorianCalendar: GregorianCalendar = GregorianCalendar(TimeZones.UTC)
                append("\"")
                gregorianCalendar.setTime(date)
                val it = gregorianCalendar.get(Calendar.YEAR).toString()
                // Calendar.MONTH counts from zero, hence the +1: index 0 becomes "1" and then pads
                // to "01".
                val year2 = padTwoDigits((gregorianCalendar.get(Calendar.MONTH) + 1).toString())
                val year3 = padTwoDigits(gregorianCalendar.get(Calendar.DAY_OF_MONTH).toString())
                val year4 = padTwoDigits(gregorianCalendar.get(Calendar.HOUR_OF_DAY).toString())
                val year5 = padTwoDigits(gregorianCalendar.get(Calendar.MINUTE).toString())
                val pair = padTwoDigits(gregorianCalendar[Calendar.SECOND].toString())
                append("$it/")
                val year = "$year2/$year3"
                append("$year ")
                val index = "$year4:$year5:$pair"
                append("$index UTC\"")
            }
        }
        // The built string already carries its surrounding quotes, so it is passed raw and not
        // through writeString.
        writeRawValue(str)
    }

    /**
     * The numeric writers here and below, writeRange and writeFieldValue, are empty. On this base
     * class they produce no output at all unless a subclass overrides them.
     */
    open fun writeInt32(value: Int) {
    }

    open fun writeUint64(value: Long) {
    }

    open fun writeSint64(value: Long) {
    }

    open fun writeEnum(value: Int) {
    }

    open fun writeFixed64(value: Long) {
    }

    open fun writeFixed32(value: Long) {
    }

    /**
     * A null becomes the unquoted literal null. Any other string goes through JsonEscaper before
     * being written raw, so writeRawValue never sees unescaped input from this path.
     */
    open fun writeString(value: String?) {
        if (value == null) {
            writeRawValue("null")
        } else {
            writeRawValue(JsonEscaper.escape(value))
        }
    }

    open fun writeRange(value: Int, min: Long, max: Long) {
    }

    open fun writeFieldValue(value: Int, data: Long) {
    }

    /**
     * Visits the direct children of the node in sibling order, and each child's accept call may
     * recurse back into visitAll for its own children. A null node throws at the !! before
     * anything is visited, and a node with no children does nothing.
     */
    open fun visitAll(node: Node?) {
        var child = node!!.firstChild
        while (child != null) {
            // A subclass of this visitor might modify the node, resulting in getNext returning a different node or no
            // node after visiting it. So get the next node before visiting.
            val next = child.next
            child.accept(this)
            child = next
        }
    }

    /**
     * Each visit override below only descends into children and emits nothing itself, so on this
     * base class a full walk of a document visits every node and writes no output.
     */
    override fun visit(inlineCode: InlineCode?) {
        visitAll(inlineCode)
    }

    override fun visit(document: Document?) {
        visitAll(document)
    }

    override fun visit(htmlInline: HtmlInline?) {
        visitAll(htmlInline)
    }

    override fun visit(indentedCodeBlock: IndentedCodeBlock?) {
        visitAll(indentedCodeBlock)
    }

    override fun visit(htmlBlock: HtmlBlock?) {
        visitAll(htmlBlock)
    }

    override fun visit(image: Image?) {
        visitAll(image)
    }

    override fun visit(paragraph: Paragraph?) {
        visitAll(paragraph)
    }

    override fun visit(literalText: LiteralText?) {
        visitAll(literalText)
    }

    override fun visit(softLineBreak: SoftLineBreak?) {
        visitAll(softLineBreak)
    }

    override fun visit(strongEmphasis: StrongEmphasis?) {
        visitAll(strongEmphasis)
    }

    override fun visit(text: Text?) {
        visitAll(text)
    }

    override fun visit(bulletList: BulletList?) {
        visitAll(bulletList)
    }

    override fun visit(fencedCodeBlock: FencedCodeBlock?) {
        visitAll(fencedCodeBlock)
    }

    override fun visit(blockQuote: BlockQuote?) {
        visitAll(blockQuote)
    }

    override fun visit(link: Link?) {
        visitAll(link)
    }

    override fun visit(emphasis: Emphasis?) {
        visitAll(emphasis)
    }

    override fun visit(thematicBreak: ThematicBreak?) {
        visitAll(thematicBreak)
    }

    /**
     * Unlike the visit overrides, this does not descend into children. It is empty, so anything
     * under the node is skipped unless a subclass overrides it.
     */
    open fun visitElement(header: SelectableItem?) {
    }

    override fun visit(lineBreak: LineBreak?) {
        visitAll(lineBreak)
    }

    override fun visit(heading: Heading?) {
        visitAll(heading)
    }

    override fun visit(orderedList: OrderedList?) {
        visitAll(orderedList)
    }

    override fun visit(listItem: ListItem?) {
        visitAll(listItem)
    }

    override fun visit(customBlock: CustomBlock?) {
        visitAll(customBlock)
    }

    /**
     * Every helper here is static and stateless, and none of them reads or writes any writer
     * instance.
     */
    companion object {
        @JvmStatic
        fun padTwoDigits(string: String): String {
            var result = string
            while (result.length < 2) {
                result = "0$result"
            }
            return result
        }

        @JvmStatic
        fun checkNotNull(__default_provides__: Any?) {
            if (__default_provides__ == null) {
                throw NullPointerException(
                    "Cannot return null from a non- @Provides method"
                )
            }
        }

        @JvmStatic
        fun buildPropertyChecker(ignored: Set<String?>?, included: Set<String?>?): IgnorePropertiesUtil.Checker? {
            if (included == null && (ignored == null || ignored.isEmpty())) {
                return null
            }
            return IgnorePropertiesUtil.Checker.construct(ignored, included)
        }

        @JvmStatic
        fun decodeList(bytes: ByteArray): ArrayList<Tlv> {
            val buf = ByteBuffer.wrap(bytes)
            val list = ArrayList<Tlv>()
            while (buf.hasRemaining()) {
                list.add(Tlv.decode(buf))
            }
            return list
        }

        @JvmStatic
        fun decodeMap(bytes: ByteArray): LinkedHashMap<Int, ByteArray> {
            val buf = ByteBuffer.wrap(bytes)
            val map = linkedMapOf<Int, ByteArray>()
            while (buf.hasRemaining()) {
                val tlv = Tlv.decode(buf)
                map.put(tlv.tag, tlv.value)
            }
            return map
        }

        @JvmStatic
        fun encodeList(list: MutableList<Tlv>): ByteArray {
            val bytes = ByteArrayOutputStream()
            for (value in list) {
                val encoded = value.encoded
                bytes.write(encoded, 0, encoded.size)
            }
            return bytes.toByteArray()
        }

        @JvmStatic
        fun encodeMap(map: LinkedHashMap<Int, ByteArray>): ByteArray {
            val bytes = ByteArrayOutputStream()
            for (entry in map.entries) {
                val tlv = Tlv(entry.key, entry.value)
                val encoded = tlv.encoded
                bytes.write(encoded, 0, encoded.size)
            }
            return bytes.toByteArray()
        }

        @JvmStatic
        fun getTextSpans(view: TextView): Array<TableCellSpan?>? {
            val text = view.getText()
            if (!TextUtils.isEmpty(text) && text is Spanned) {
                return text.getSpans(0, text.length, TableCellSpan::class.java)
            }
            return null
        }

        @JvmStatic
        fun formatTwoArgs(
            obj1: Any?, obj2: Any?,
            messagePattern: String?
        ): u0_2 {
            return formatLogRecord(messagePattern, arrayOf<Any?>(obj1, obj2))
        }

        @JvmStatic
        fun formatOneArg(obj1: Any?, messagePattern: String?): u0_2 {
            return formatLogRecord(messagePattern, arrayOf<Any?>(obj1))
        }

        @JvmStatic
        fun createTextParams(wrapped: TextView): TextParams {
            if (Build.VERSION.SDK_INT >= 28) {
                return TextParams(TextViewApi28.getParams(wrapped))
            } else {
                val paint = TextPaint(wrapped.getPaint())
                val builder = TextParamsBuilder(paint)
                builder.breakStrategy = TextViewFields.getBreakStrategy(wrapped)
                builder.hyphenationFrequency = TextViewFields.getHyphenationFrequency(wrapped)

                val textDir: TextDirectionHeuristic
                // Password fields always get left-to-right, and this check runs before any other
                // direction rule.
                if (wrapped.getTransformationMethod() is PasswordTransformationMethod) {
                    textDir = TextDirectionHeuristics.LTR
                } else if (Build.VERSION.SDK_INT >= 28 && (wrapped.getInputType() and InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_PHONE) {
                    // Phone numbers follow the direction of the locale's first digit.
                    val directionality = Character.getDirectionality(
                        TextViewApi28.getDigitStrings(
                            LocaleCompat.unwrapLocale(wrapped.getTextLocale())
                        )[0].codePointAt(0)
                    )
                    // The direction is RTL only when the locale's first digit is right-to-left or
                    // Arabic right-to-left. Every other directionality, including neutral digits,
                    // gives LTR.
                    textDir = if (directionality != Character.DIRECTIONALITY_RIGHT_TO_LEFT
                        && directionality != Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC
                    )
                        TextDirectionHeuristics.LTR
                    else
                        TextDirectionHeuristics.RTL
                } else {
                    // The layout direction only chooses between the two first-strong variants, for
                    // FIRST_STRONG and for any unrecognized text direction value.
                    val defaultIsRtl = wrapped.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL
                    // Each explicit View text-direction constant maps to its matching heuristic.
                    // ANY_RTL always maps to ANYRTL_LTR whatever the layout direction is.
                    when (wrapped.getTextDirection()) {
                        View.TEXT_DIRECTION_FIRST_STRONG -> textDir = if (defaultIsRtl)
                            TextDirectionHeuristics.FIRSTSTRONG_RTL
                        else
                            TextDirectionHeuristics.FIRSTSTRONG_LTR

                        View.TEXT_DIRECTION_ANY_RTL -> textDir =
                            TextDirectionHeuristics.ANYRTL_LTR

                        View.TEXT_DIRECTION_LTR -> textDir = TextDirectionHeuristics.LTR
                        View.TEXT_DIRECTION_RTL -> textDir = TextDirectionHeuristics.RTL
                        View.TEXT_DIRECTION_LOCALE -> textDir = TextDirectionHeuristics.LOCALE
                        View.TEXT_DIRECTION_FIRST_STRONG_LTR -> textDir =
                            TextDirectionHeuristics.FIRSTSTRONG_LTR

                        View.TEXT_DIRECTION_FIRST_STRONG_RTL -> textDir =
                            TextDirectionHeuristics.FIRSTSTRONG_RTL

                        else ->             textDir = if (defaultIsRtl)
                            TextDirectionHeuristics.FIRSTSTRONG_RTL
                        else
                            TextDirectionHeuristics.FIRSTSTRONG_LTR
                    }
                }
                // The result uses the copied paint, so it does not carry later changes made to the
                // view's own paint.
                return TextParams(
                    paint,
                    textDir,
                    builder.breakStrategy,
                    builder.hyphenationFrequency
                )
            }
        }

        @JvmStatic
        fun isModelDirValid(baseDir: String?, v2Prefix: String?): Boolean {
            if (TextUtils.isEmpty(baseDir)) return false
            val base = File(baseDir)
            if (!base.isDirectory()) return false
            val required = (if (TextUtils.isEmpty(v2Prefix)) listOf(*
                arrayOf(
                    "model.int8.onnx",
                    "tokens.txt"
                )
            ) else listOf(*
                arrayOf(
                    "$v2Prefix-encoder.int8.onnx",
                    "$v2Prefix-decoder.int8.onnx",
                    "$v2Prefix-tokens.txt"
                )
            )) as Iterable<String>
            for (name in required) {
                val file = File(base, name)
                if (!file.isFile() || file.length() <= 0) return false
            }
            return true
        }

        @JvmStatic
        fun logInfo(message: String) {
            val ignored = gq0.a
            gq0.b("4: " + message)
        }

        @JvmStatic
        fun md5OfFile(file: File): String {
            if (!file.isFile()) {
                return ""
            }

            val buffer = ByteArray(1024)
            var len = 0
            try {
                val md5Hash = MessageDigest.getInstance("MD5")
                val `is` = BufferedInputStream(FileInputStream(file))
                // read returns -1 at end of stream, and len captures each chunk's size so that
                // only the bytes actually read, at most 1024, are hashed. A short final chunk is
                // never padded.
                while ((`is`.read(buffer, 0, buffer.size).also { len = it }) != -1) {
                    md5Hash.update(buffer, 0, len)
                }
                if (!TextUtils.isEmpty(null)) {
                    throw NullPointerException()
                }
                `is`.close()
                val byteArray = md5Hash.digest()
                if (byteArray.isNotEmpty()) {
                    val hexDigits = charArrayOf(
                        '0',
                        '1',
                        '2',
                        '3',
                        '4',
                        '5',
                        '6',
                        '7',
                        '8',
                        '9',
                        'a',
                        'b',
                        'c',
                        'd',
                        'e',
                        'f'
                    )
                    // Writes two hex characters per byte, high nibble first. For byte 0xA5, which
                    // is -91 as a signed byte: -91 shr 4 is -6, and -6 and 0xf is 10, giving 'a'.
                    // Then -91 and 0xf is 5, giving '5'. The mask is what keeps negative bytes
                    // within the table.
                    val resultCharArray = CharArray(byteArray.size * 2)
                    var index = 0
                    for (b in byteArray) {
                        resultCharArray[index++] = hexDigits[b.toInt() shr 4 and 0xf]
                        resultCharArray[index++] = hexDigits[b.toInt() and 0xf]
                    }

                    return String(resultCharArray)
                }
            } catch (e: Exception) {
                return ""
            }
            return ""
        }

        @JvmStatic
        fun loadImage(imageUrl: String?, imageView: ImageView?) {
            if (TextUtils.isEmpty(imageUrl)) {
                imageView!!.setImageResource(2131231597)
            } else {
                Glide.with(imageView!!)
                    .load(imageUrl)
                    .centerCrop()
                    .dontAnimate()
                    .into(imageView)
            }
        }

        @JvmStatic
        fun appendSafeToString(sbuf: StringBuilder, `val`: Any) {
            try {
                sbuf.append(`val`.toString())
            } catch (any: Throwable) {
                System.err.println("SLF4J: Failed toString() invocation on an object of type ["
                        + `val`.javaClass.name + "]")
                any.printStackTrace()
                sbuf.append("[FAILED toString()]")
            }
        }

        @JvmStatic
        fun formatLogRecord(template: String?, args: Array<Any?>?): u0_2 {
            if (args == null || args.isEmpty()) {
                return u0_2(
                    8,
                    template,
                    null
                )
            }

            val nonnull = args
            val aptEnd = nonnull.size - 1
            val throwableCandidate = nonnull[aptEnd]
            // Only the last argument can be the throwable, and only if it actually is a Throwable.
            val throwable = if (throwableCandidate is Throwable) throwableCandidate else null
            if (template == null) {
                return u0_2(
                    8,
                    null,
                    throwable
                )
            }
            val start = template.indexOf("{}")
            if (start == -1) {
                return u0_2(
                    8,
                    template,
                    throwable
                )
            }
            val end = template.length

            // The extra 50 characters are only an initial capacity guess for the substituted
            // values; the builder grows as needed.
            val builder = StringBuilder(end + 50)
            var baseIndex = 0
            var i = 0
            var look = start
            do {
                // A placeholder preceded by a backslash is escaped, unless the backslash itself is escaped.
                var substitute =
                    !(look != 0 && template.get(look - 1) == '\\')
                // Tracing the escape cases: for a template of a backslash followed by {}, the
                // backslash is dropped and "{}" is kept literally. With two backslashes, one
                // backslash is kept and the argument is substituted. For "a {} b {}" with args 1
                // and 2, the result is "a 1 b 2".
                if (substitute) {
                    builder.append(template, baseIndex, look)
                } else {
                    builder.append(template, baseIndex, look - 1)
                    substitute = (look >= 2 && template.get(look - 2) == '\\')
                }
                // Skips past the two placeholder characters, so the next search starts after the
                // placeholder just handled.
                baseIndex = look + 2
                if (substitute) {
                    val arg = args[i]
                    appendValue(builder, arg, null)
                    i++
                    if (i > aptEnd) {
                        break
                    }
                } else {
                    builder.append("{}")
                }
                look = template.indexOf("{}", baseIndex)
            } while (look != -1)
            builder.append(template, baseIndex, end)
            // If some argument was never consumed, the trailing throwable is kept separately. If
            // all arguments were consumed, the throwable was already rendered into the text and is
            // reported as null. For example, "x {}" with only a Throwable e gives a null
            // throwable, while "x {}" with 1 and e keeps e.
            if (i <= aptEnd) {
                return u0_2(8, builder.toString(), throwable)
            }
            return u0_2(8, builder.toString(), null)
        }

        @JvmStatic
        fun appendValue(
            sbuf: StringBuilder,
            `val`: Any?, seenMap: MutableSet<Any?>?
        ) {
            var seenMap = seenMap
            if (`val` == null) {
                sbuf.append("null")
                return
            }
            val clazz = `val`.javaClass

            if (!clazz.isArray) {
                if (Number::class.java.isAssignableFrom(clazz)) {
                    // Short and Byte are widened through toInt. Number subclasses not listed here,
                    // such as BigDecimal, fall through to toString.
                    if (clazz == Long::class.javaObjectType) {
                        sbuf.append((`val` as Long?)!!.toLong())
                    } else if (clazz == Int::class.javaObjectType || clazz == Short::class.javaObjectType || clazz == Byte::class.javaObjectType) {
                        sbuf.append((`val` as Number?)!!.toInt())
                    } else if (clazz == Double::class.javaObjectType) {
                        sbuf.append((`val` as Double?)!!.toDouble())
                    } else if (clazz == Float::class.javaObjectType) {
                        sbuf.append((`val` as Float?)!!.toFloat())
                    } else {
                        appendSafeToString(sbuf, `val`)
                    }
                } else {
                    appendSafeToString(sbuf, `val`)
                }
            } else {
                sbuf.append('[')
                if (clazz == BooleanArray::class.java) {
                    val array = `val` as BooleanArray?
                    if (array!!.isNotEmpty()) {
                        sbuf.append(array[0])
                    }
                    // Starting at index 1 puts ", " only between elements, so an empty array
                    // prints "[]" and a single element prints "[x]".
                    for (i in 1..<array.size) {
                        sbuf.append(", ")
                        sbuf.append(array[i])
                    }
                } else if (clazz == ByteArray::class.java) {
                    val array = `val` as ByteArray?
                    if (array!!.isNotEmpty()) {
                        sbuf.append(array[0])
                    }
                    for (i in 1..<array.size) {
                        sbuf.append(", ")
                        sbuf.append(array[i])
                    }
                } else if (clazz == CharArray::class.java) {
                    val array = `val` as CharArray?
                    if (array!!.isNotEmpty()) {
                        // Characters are appended as characters, not as their numeric codes.
                        sbuf.append(array[0])
                    }
                    for (i in 1..<array.size) {
                        sbuf.append(", ")
                        sbuf.append(array[i])
                    }
                } else if (clazz == ShortArray::class.java) {
                    val array = `val` as ShortArray?
                    if (array!!.isNotEmpty()) {
                        sbuf.append(array[0])
                    }
                    for (i in 1..<array.size) {
                        sbuf.append(", ")
                        sbuf.append(array[i])
                    }
                } else if (clazz == IntArray::class.java) {
                    val array = `val` as IntArray?
                    if (array!!.isNotEmpty()) {
                        sbuf.append(array[0])
                    }
                    for (i in 1..<array.size) {
                        sbuf.append(", ")
                        sbuf.append(array[i])
                    }
                } else if (clazz == LongArray::class.java) {
                    val array = `val` as LongArray?
                    if (array!!.isNotEmpty()) {
                        sbuf.append(array[0])
                    }
                    for (i in 1..<array.size) {
                        sbuf.append(", ")
                        sbuf.append(array[i])
                    }
                } else if (clazz == FloatArray::class.java) {
                    val array = `val` as FloatArray?
                    if (array!!.isNotEmpty()) {
                        sbuf.append(array[0])
                    }
                    for (i in 1..<array.size) {
                        sbuf.append(", ")
                        sbuf.append(array[i])
                    }
                } else if (clazz == DoubleArray::class.java) {
                    val array = `val` as DoubleArray?
                    if (array!!.isNotEmpty()) {
                        sbuf.append(array[0])
                    }
                    for (i in 1..<array.size) {
                        sbuf.append(", ")
                        sbuf.append(array[i])
                    }
                } else {
                    val array = `val` as Array<Any?>?
                    if (array!!.isNotEmpty()) {
                        // The seen set is created lazily by the first non-empty object array and
                        // then shared down the whole recursion.
                        if (seenMap == null) {
                            seenMap = HashSet<Any?>(array.size)
                        }
                        // Membership is based on array identity. For an array a holding 1 and a
                        // itself, the output is "[1, [...]]": the inner reference finds a already
                        // in the set and prints "..." inside its own brackets.
                        val added = seenMap.add(array)
                        if (added) {
                            appendValue(sbuf, array[0], seenMap)
                            for (i in 1..<array.size) {
                                sbuf.append(", ")
                                appendValue(sbuf, array[i], seenMap)
                            }
                            // Removing the array after its elements are done means only nesting
                            // counts as a cycle. The same array appearing twice as siblings prints
                            // in full both times: [x, x] with x = [1] gives "[[1], [1]]".
                            seenMap.remove(array)
                        } else {
                            sbuf.append("...")
                        }
                    }
                }
                sbuf.append(']')
            }
        }

        @JvmStatic
        @Throws(BadResponseException::class)
        fun decodeTaggedValue(expectedTag: Int, encoded: ByteArray): ByteArray? {
            val encodedBuffer = ByteBuffer.wrap(encoded, 0, encoded.size)
            val tlv = Tlv.decode(encodedBuffer)
            require(!encodedBuffer.hasRemaining()) { "Extra data remaining" }
            val tag: Int = tlv.tag
            if (tag != expectedTag) {
                throw BadResponseException(
                    String.format(
                        "Expected tag: %02x, got %02x",
                        expectedTag, tag
                    )
                )
            }
            return tlv.value
        }

        @JvmStatic
        fun unwrapDrawable(drawable: Drawable?): Drawable? {
            if (drawable is TintWrapper) {
                // Wrapped drawables yield their inner drawable.
                drawable as TintWrapperHost
                return drawable.wrappedDrawable
            }
            return drawable
        }

        @JvmStatic
        fun wrapActionModeCallback(callback: ActionMode.Callback?, view: TextView): ActionMode.Callback? {
            // Only API 26 and 27 get the wrapper.
            if (Build.VERSION.SDK_INT >= 26 && Build.VERSION.SDK_INT <= 27
                && callback !is ActionModeCallbackWrapper && callback != null
            ) {
                return ActionModeCallbackWrapper(callback, view)
            }
            return callback
        }

        @JvmStatic
        fun unwrapActionModeCallback(callback: ActionMode.Callback?): ActionMode.Callback? {
            if (callback is ActionModeCallbackWrapper && Build.VERSION.SDK_INT >= 26) {
                return callback.wrappedCallback
            }
            return callback
        }

        @JvmStatic
        fun setBackPressedDispatcherOwner(
            child: View,
            backPressedDispatcherOwner: OnBackPressedDispatcherOwner
        ) {
            child.setTag(R.id.view_tree_on_back_pressed_dispatcher_owner, backPressedDispatcherOwner)
        }

        @JvmStatic
        fun wrap(task: Runnable): Runnable {
            try {
                val context: ContextSnapshot = ContextSnapshot.capture()
                return DispatchRunnable(18, context, task)
            } catch (ex: NoSuchMethodError) {
                Logger.error(
                    "OtelContextExtension:wrapRunnableWithCurrentTelemetryContext",
                    ex.message,
                    ex
                )
                return task
            }
        }

        @JvmStatic
        fun setFontPaddingTop(
            wrapped: TextView,
            paddingTop: Int
        ) {
            PaddingValidator.checkArgumentNonnegative(paddingTop)

            if (Build.VERSION.SDK_INT >= 28) {
                TextViewApi28.setFirstBaselineToTop(wrapped, paddingTop)
            } else {
                val metrics = wrapped.getPaint().getFontMetricsInt()
                val baseline =
                    (if (wrapped.getIncludeFontPadding()) metrics.top else metrics.ascent)
                if (paddingTop > Math.abs(baseline)) {
                    wrapped.setPadding(
                        wrapped.getPaddingLeft(),
                        (paddingTop + baseline),
                        wrapped.getPaddingRight(),
                        wrapped.getPaddingBottom()
                    )
                }
            }
        }

        @JvmStatic
        fun setFontPaddingBottom(
            wrapped: TextView,
            paddingBottom: Int
        ) {
            PaddingValidator.checkArgumentNonnegative(paddingBottom)

            val metrics = wrapped.getPaint().getFontMetricsInt()
            val baseline =
                (if (wrapped.getIncludeFontPadding()) metrics.bottom else metrics.descent)
            if (paddingBottom > Math.abs(baseline)) {
                wrapped.setPadding(
                    wrapped.getPaddingLeft(),
                    wrapped.getPaddingTop(),
                    wrapped.getPaddingRight(),
                    (paddingBottom - baseline)
                )
            }
        }

        @JvmStatic
        fun setLineSpacingFromFont(
            wrapped: TextView,
            lineSpacing: Int
        ) {
            PaddingValidator.checkArgumentNonnegative(lineSpacing)

            val fontHeight =
                wrapped.getPaint().getFontMetricsInt(null as Paint.FontMetricsInt?)
            if (lineSpacing != fontHeight) {
                wrapped.setLineSpacing((lineSpacing - fontHeight).toFloat(), 1f)
            }
        }

        @JvmStatic
        fun tintDrawable(drawable: Drawable, color: Int) {
            TintCompat.setTint(drawable, color)
        }

        @JvmStatic
        fun setDrawableTintList(drawable: Drawable, tint: ColorStateList?) {
            TintCompat.setTintList(drawable, tint)
        }

        @JvmStatic
        fun setDrawableTintMode(drawable: Drawable, tintMode: PorterDuff.Mode?) {
            TintCompat.setTintMode(drawable, tintMode)
        }

        @JvmStatic
        fun matchesFilter(
            value: Any?,
            includes: Collection<Any?>?, excludes: Collection<Any?>?
        ): Boolean {
            if (includes == null && excludes == null) {
                return false
            } else if (excludes == null) {
                // Since includes has been set, make sure value is in it.
                return includes!!.contains(value)
            } else if (includes == null) {
                // Since excludes has been set, make sure value is NOT in it.
                return !excludes.contains(value)
            }
            // If excludes is set, value needs to either not be in excludes, or in includes in case there
            // is overlap with excludes.
            return !excludes.contains(value) || includes.contains(value)
        }

        @JvmStatic
        fun copyStrings(list: List<String>?): ArrayList<String>? {
            val result: ArrayList<String>?
            if (list == null) {
                result = null
            } else {
                result = ArrayList(2)
                for (element in list) {
                    t_2.j(element, "p")
                    result.add(element)
                }
                t_2.l(result, "result")
            }
            return result
        }

        @JvmStatic
        fun parseColor(colorData: JsonObject?, key: String?): Int? {
            val ignored = fq1.h
            var colorInt: Int? = null
            val r: Int
            val g: Int
            val b: Int
            var colorObj: JsonObject? = null
            if (colorData != null) {
                try {
                    colorObj = colorData.getAsJsonObject(key)
                } catch (e: java.lang.Exception) {
                    colorObj = null
                }
            }
            if (colorObj != null) {
                try {
                    r = colorObj.get("r").getAsInt()
                    g = colorObj.get("g").getAsInt()
                    b = colorObj.get("b").getAsInt()
                    colorInt = Color.rgb(r, g, b)
                } catch (e: java.lang.Exception) {
                }
            }
            return colorInt
        }

        @JvmStatic
        fun resolveEffectiveAdUnitId(
            adSettings: ug_2?, adUnitId: String,
            adFormat: String
        ): String {
            val format = adSettings!!.r().get(adFormat.lowercase()) as f7_2?
                ?: return ""
            var regex: Regex?
            for (rule in format.o() as List<b7_2>) {
                var included = false
                val includingRegexes = rule.includingRegexesList
                if (includingRegexes.isEmpty()) continue
                for (includingRegex in includingRegexes) {
                    regex = Regex(includingRegex)
                    // matches needs the whole id to fit the pattern. With include "banner_.*" and
                    // exclude "banner_test", the id "BANNER_TEST" is included and then excluded,
                    // so the next rule is tried.
                    if (regex.matches(adUnitId.lowercase())) {
                        included = true
                        break
                    }
                }
                if (!included) continue
                var skip = false
                for (excludingRegex in rule.excludingRegexesList) {
                    regex = Regex(excludingRegex)
                    if (regex.matches(adUnitId.lowercase())) {
                        skip = true
                        break
                    }
                }
                if (skip) continue
                return rule.effectiveAdUnitId.lowercase()
            }
            return ""
        }

        @JvmStatic
        fun requireNonNull(obj: Any?, messageClass: Class<*>) {
            if (obj == null) {
                throw IllegalStateException(
                    "${messageClass.canonicalName} must be set"
                )
            }
        }
    }
}

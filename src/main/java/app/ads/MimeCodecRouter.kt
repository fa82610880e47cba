/*
 * Implements several unrelated single-method interfaces in one class, and the int kind affects
 * only toString. The subtitle members agree on the same eight MIME types: isTextSubtitle accepts
 * them, getCodecPriority ranks them and createDecoder builds a parser for each. The last two throw
 * IllegalArgumentException for any other type. The companion holds two static helpers.
 */
package app.ads

import androidx.core.widget.NestedScrollView
import androidx.media3.common.Format
import binding.BindListener
import binding.BindTarget
import common.Marker
import dvb.DvbParser
import java.util.Arrays
import org.threeten.bp.ZoneOffset
import pgs.PgsParser
import savedstate.RegistryController
import savedstate.RegistryOwner
import scroll.ScrollViewAttacher
import ssa.SsaParser
import subrip.SubripParser
import subtitle.SubtitleParser
import subtitle.SubtitleParserFactory
import temporal.TemporalAccessor
import temporal.TemporalQuery
import ttml.TtmlParser
import tx3g.Tx3gParser
import webvtt.WebvttParser

class MimeCodecRouter(@JvmField var kind: Int) : ScrollViewAttacher, androidx.datastore.preferences.protobuf.m_2,
    androidx.datastore.preferences.protobuf.j1_2, SubtitleParserFactory, Marker, BindListener, TemporalQuery {

    // Kinds outside the known set fall back to 1; the second argument is not used.
    constructor(kind: Int, ignored: Int) : this(
        when (kind) {
            // For example, kind 22 stays 22 while kind 17 becomes 1.
            3, 4, 5, 6, 10, 11, 12, 13, 15, 16, 22 -> kind
            else -> 1
        }
    )

    constructor(o: Any?) : this(2)

    /**
     * A null name is rejected even though the name is never stored.
     */
    constructor(name: String?) : this(20) {
        if (name == null) {
            throw NullPointerException("name")
        }
    }

    constructor() : this(7)

    companion object {
        @JvmStatic
        fun newProvider(owner: RegistryOwner): RegistryController {
            return RegistryController(owner)
        }

        @JvmStatic
        fun triggerName(tableName: String, triggerType: String): String {
            // Produces a backtick-quoted name: table "notes" with type "INSERT" gives
            // `room_table_modification_trigger_notes_INSERT`.
            return "`room_table_modification_trigger_${tableName}_$triggerType`"
        }
    }

    override fun isTextSubtitle(format: Format): Boolean {
        return format.sampleMimeType == "text/x-ssa" || format.sampleMimeType == "text/vtt" || format.sampleMimeType == "application/x-mp4-vtt" || format.sampleMimeType == "application/x-subrip" || format.sampleMimeType == "application/x-quicktime-tx3g" || format.sampleMimeType == "application/pgs" || format.sampleMimeType == "application/dvbsubs" || format.sampleMimeType == "application/ttml+xml"
    }

    /**
     * SSA, SubRip, TTML and WebVTT rank 1, while tx3g, MP4-embedded VTT, PGS and DVB rank 2.
     */
    override fun getCodecPriority(format: Format): Int {
        return when (format.sampleMimeType) {
            "text/x-ssa", "application/x-subrip", "application/ttml+xml", "text/vtt" -> 1
            "application/x-quicktime-tx3g", "application/x-mp4-vtt", "application/pgs", "application/dvbsubs" -> 2
            else -> throw IllegalArgumentException("Unsupported MIME type: " + format.sampleMimeType)
        }
    }

    override fun onBind(type: BindTarget) {
    }

    override fun copyFrom(data: ByteArray, from: Int, to: Int): ByteArray {
        // The third argument is a length, not an end index: from 2 with to 3 copies indices 2 to
        // 4. An end past the array is zero-padded by copyOfRange, and a start beyond the array
        // throws.
        return Arrays.copyOfRange(data, from, to + from)
    }

    override fun attachScrollView(view: NestedScrollView) {
    }

    override fun createDecoder(format: Format): SubtitleParser {
        // Only the SSA, tx3g and DVB parsers receive the format's initializationData.
        return when (format.sampleMimeType) {
            "text/x-ssa" -> SsaParser(format.initializationData)
            "application/x-subrip" -> SubripParser()
            "application/ttml+xml" -> TtmlParser()
            "text/vtt" -> WebvttParser(2)
            "application/x-mp4-vtt" -> androidx.appcompat.widget.m_2()
            "application/x-quicktime-tx3g" -> Tx3gParser(format.initializationData)
            "application/pgs" -> PgsParser()
            "application/dvbsubs" -> DvbParser(format.initializationData)
            else -> throw IllegalArgumentException("Unsupported MIME type: " + format.sampleMimeType)
        }
    }

    override fun f(b: Byte): Boolean {
        // True only for 0 to 127, which are the bytes whose high bit is clear.
        return b >= 0
    }

    override fun toZoneOffset(temporal: TemporalAccessor): Any {
        // ZoneOffset.from throws DateTimeException when the temporal carries no offset.
        return ZoneOffset.from(temporal)
    }

    override fun toString(): String {
        // Only kind 17 gives the fixed message, and only the primary constructor can produce 17.
        return when (this.kind) {
            17 -> {
                "service config is unused"
            }
            else -> {
                super.toString()
            }
        }
    }
}

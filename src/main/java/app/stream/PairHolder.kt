/*
 * Holds two untyped slots, first and second, whose meaning is set by the constructor used; each
 * method casts them back to the types that one constructor stored. With the TimestampAdjuster
 * constructor, findSeekPoints fills the ParsableByteBuffer in second from the input and scans it
 * for pack headers and their SCR timestamps, and resetBuffer empties it again. With the
 * RefreshConfig constructor, resolveEntry picks a signer from the config and sends signed requests
 * through the BillingRouteHelper in second. With the Handler constructor, dispatchResult posts
 * events to that handler, and a method called on an instance built another way fails at its cast.
 */
package app.stream

import android.os.Handler
import app.audio.EventListener2
import app.billing4.BillingRouteHelper
import app.push2.BufferUtil
import app.push2.ParsableByteBuffer
import app.push2.TimestampAdjuster
import app.tracking.AppDatabase
import com.google.common.base.Preconditions
import dispatch.TaskRunnable
import androidx.collection.ArrayMap
import androidx.media3.common.VideoSize as PendingEvent
import androidx.media3.extractor.BinarySearchSeeker.TimestampSearchResult as SeekResult
import androidx.media3.extractor.ExtractorInput
import extractor.SeekPointsFactory
import parsing.PsUtil
import parsing.PtsParser
import app.support.CloudRequestHandler
import config.RefreshConfig
import tokencache.CacheToken
import tokencache.ResourceLoader
import tokencache.ResultCallback
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.util.Collections
import java.util.IdentityHashMap
import java.util.TreeMap
import java.util.concurrent.atomic.AtomicReference

/**
 * Sentinel for "no timestamp"; it is compared with the SCR reader's result and starts
 * lastScrTimestamp so that a real SCR can be told apart.
 */
private const val TIME_UNSET = -9223372036854775807L

/**
 * Acts as a SeekPointsFactory only when built with a TimestampAdjuster, since both overrides cast
 * second to ParsableByteBuffer.
 */
class PairHolder : SeekPointsFactory {
    /**
     * Exposed as plain Java fields and never reassigned after construction.
     */
    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    constructor(config: Any) {
        // The config goes in second and first stays null, the mirror image of the String
        // constructor below.
        this.first = null
        this.second = Preconditions.checkNotNull(config, "config")
    }

    constructor(errorDetail: String) {
        this.second = null
        // The error detail goes in first and second stays null, so dispatchResult's Handler cast
        // would fail on a String here.
        this.first = Preconditions.checkNotNull(errorDetail, "errorDetail")
    }

    constructor(timestampAdjuster: TimestampAdjuster) {
        this.first = timestampAdjuster
        // The buffer starts empty; findSeekPoints resizes it with reset for each search.
        this.second = ParsableByteBuffer()
    }

    constructor(first: Any?, second: Any?) {
        this.first = first
        this.second = second
    }

    constructor(refreshUrlConfig: RefreshConfig) {
        this.first = refreshUrlConfig
        // Both baseUrl and basePath must be Strings, or these casts throw during construction.
        this.second = BillingRouteHelper(refreshUrlConfig.baseUrl as String, refreshUrlConfig.basePath as String)
    }

    constructor(database: AppDatabase) {
        this.first = database
        // Membership is by reference identity, not equals, so two equal but distinct objects are
        // both kept.
        val identitySet: MutableSet<Any> = Collections.newSetFromMap(IdentityHashMap<Any, Boolean>())
        this.second = identitySet
    }

    constructor(mode: Int) {
        // Every mode except 6 gives a byte stream with a DataOutputStream writing into it (512 is
        // only the initial capacity), so mode 0 gets the stream pair and mode 6 gets the reference
        // and map pair.
        if (mode != 6) {
            val stream = ByteArrayOutputStream(512)
            this.first = stream
            this.second = DataOutputStream(stream)
        } else {
            this.first = AtomicReference<Any?>()
            this.second = ArrayMap<Any?, Any?>()
        }
    }

    /**
     * The handler goes in first, which is the slot dispatchResult reads.
     */
    constructor(callback: Handler, event: EventListener2) {
        this.first = callback
        this.second = event
    }

    override fun findSeekPoints(
        extractorInput: ExtractorInput,
        targetTimestamp: Long
    ): SeekResult {
        // All returned positions are offsets from this start, because the scan works on a peeked
        // copy and never advances the input.
        val ist = extractorInput.position
        // The window is at most 20000 bytes: with length 15000 and position 10000 it is 5000
        // bytes.
        val bytesToSearch = Math.min(20000L, extractorInput.length - ist).toInt()
        val parsableByteBuffer = second as ParsableByteBuffer
        parsableByteBuffer.reset(bytesToSearch)
        extractorInput.peekFully(parsableByteBuffer.data, 0, bytesToSearch, false)
        var endOfLastPackPosition = -1
        var lastScrPosition = -1
        var lastScrTimestamp = TIME_UNSET
        while (true) {
            // With fewer than 4 bytes left no start code fits, so the window ends with an
            // underestimate at the end of the last pack, or with no timestamp if no SCR was read.
            if (parsableByteBuffer.bytesLeft() < 4) {
                return if (lastScrTimestamp != TIME_UNSET) SeekResult.underestimatedResult(lastScrTimestamp, ist + endOfLastPackPosition.toLong()) else SeekResult.NO_TIMESTAMP_IN_RANGE_RESULT
            }
            // 442: pack header start code
            if (PsUtil.peekInt(
                    parsableByteBuffer.position,
                    parsableByteBuffer.data
                ) != 442
            ) {
                // This resyncs one byte at a time until a pack header start code lines up.
                parsableByteBuffer.skipBytes(1)
            } else {
                parsableByteBuffer.skipBytes(4)
                val scrValueFromParameter = PtsParser.readScrValue(parsableByteBuffer)
                if (scrValueFromParameter != TIME_UNSET) {
                    val adjustedTimestamp = (first as TimestampAdjuster).adjustTimestamp(scrValueFromParameter)
                    // An SCR past the target returns an overestimate at the window start if it is
                    // the first SCR, otherwise the earlier SCR's position.
                    if (adjustedTimestamp > targetTimestamp) {
                        return if (lastScrTimestamp == TIME_UNSET) SeekResult.overestimatedResult(adjustedTimestamp, ist) else SeekResult.targetFoundResult(
                            ist + lastScrPosition.toLong()
                        )
                    } else if (100000L + adjustedTimestamp > targetTimestamp) {
                        return SeekResult.targetFoundResult(ist + parsableByteBuffer.position)
                    }
                    lastScrPosition = parsableByteBuffer.position
                    lastScrTimestamp = adjustedTimestamp
                }
                // Skip the rest of the pack so the next search starts after it.
                val length = parsableByteBuffer.limit
                // Each shortfall below jumps to the limit, which ends the scan at the next 4-byte
                // check.
                if (parsableByteBuffer.bytesLeft() < 10) {
                    parsableByteBuffer.setPosition(length)
                } else {
                    parsableByteBuffer.skipBytes(9)
                    // Only the low 3 bits count, so 0 to 7 stuffing bytes are skipped.
                    val stuffingLength = parsableByteBuffer.readUnsignedByte() and 7
                    if (parsableByteBuffer.bytesLeft() < stuffingLength) {
                        parsableByteBuffer.setPosition(length)
                    } else {
                        parsableByteBuffer.skipBytes(stuffingLength)
                        if (parsableByteBuffer.bytesLeft() < 4) {
                            parsableByteBuffer.setPosition(length)
                        } else {
                            // 443: system header start code
                            if (PsUtil.peekInt(
                                    parsableByteBuffer.position,
                                    parsableByteBuffer.data
                                ) == 443
                            ) {
                                parsableByteBuffer.skipBytes(4)
                                // A system header is skipped as its 4-byte code plus a 2-byte
                                // length plus that many bytes.
                                val headerLength = parsableByteBuffer.readUnsignedShort()
                                if (parsableByteBuffer.bytesLeft() < headerLength) {
                                    parsableByteBuffer.setPosition(length)
                                } else {
                                    parsableByteBuffer.skipBytes(headerLength)
                                }
                            }
                            while (parsableByteBuffer.bytesLeft() >= 4) {
                                val nextStartCode = PsUtil.peekInt(parsableByteBuffer.position, parsableByteBuffer.data)
                                if (nextStartCode != 442 && nextStartCode != 441) {
                                    // The packet loop stops at the next pack code, at 441, or at
                                    // any value whose upper 24 bits are not 1.
                                    if (nextStartCode ushr 8 != 1) {
                                        break
                                    }
                                    parsableByteBuffer.skipBytes(4)
                                    if (parsableByteBuffer.bytesLeft() < 2) {
                                        parsableByteBuffer.setPosition(length)
                                        break
                                    }
                                    val packetLength = parsableByteBuffer.readUnsignedShort()
                                    // The jump is clamped to the limit, so a packet length that
                                    // runs past the window stops at its end instead.
                                    parsableByteBuffer.setPosition(
                                        Math.min(
                                            parsableByteBuffer.limit,
                                            parsableByteBuffer.position + packetLength
                                        )
                                    )
                                } else {
                                    break
                                }
                            }
                        }
                    }
                }
                // Marks where this pack ended, the position used by the underestimated result.
                endOfLastPackPosition = parsableByteBuffer.position
            }
        }
    }

    override fun resetBuffer() {
        val parsableByteBuffer = second as ParsableByteBuffer
        val emptyBytes = BufferUtil.EMPTY_BYTE_ARRAY
        // Points the buffer at the shared empty array with size 0 and drops the peeked window.
        parsableByteBuffer.resetData(emptyBytes, emptyBytes.size)
    }

    fun resolveEntry(
        token: String,
        type: String,
        callback: String,
        latency: String,
        isPrimary: Boolean
    ): ResourceLoader {
        // This shadows the token parameter; from here on, token is the parsed CacheToken.
        val token = CacheToken(token)
        val loader = ResourceLoader()
        loader.result = token
        // A valid token sets the result URL directly and sends no request.
        if (token.isValid()) {
            loader.setResultUrl(token)
        } else {
            // A TreeMap keeps the parameters sorted by key as fillParams adds them.
            val treeMap: TreeMap<String, String> = TreeMap<String, String>()
            // isPrimary chooses primarySigner, otherwise secondarySigner; either must be a
            // CloudRequestHandler.
            val handler = (first as RefreshConfig).let {
                if (isPrimary) it.primarySigner as CloudRequestHandler
                else it.secondarySigner as CloudRequestHandler
            }
            handler.fillParams(treeMap, type, callback, latency)
            // The same loader and handler go into the callback that the signed request receives.
            val callback2 = ResultCallback(loader, handler)
            (second as BillingRouteHelper).requestSigned(
                handler.sign(
                    type,
                    callback,
                    latency
                ), treeMap, callback2
            )
        }
        // The loader is returned in both branches, after the request call in the unsigned-token
        // case.
        return loader
    }

    fun dispatchResult(event: PendingEvent) {
        // This is null for the config and error constructors and for a two-argument instance with
        // a null first, and then nothing is posted.
        val ds = first as Handler?
        if (ds != null) {
            // The event is queued on the handler's thread; the boolean that post returns is
            // ignored.
            ds.post(TaskRunnable(2, this, event))
        }
    }
}

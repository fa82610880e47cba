/*
 * Gives one untyped target object several unrelated roles, and each method casts target to the
 * type it needs: a billing proxy activity, a profile install receiver, a protobuf
 * CodedOutputStream, request credentials, a map or a Context. The constructor that is called
 * decides what target holds, so a method that reads target works only when target has the type it
 * casts to. The protobuf writers forward fields to the stream, and createRpcClient assembles gRPC
 * credentials. The font methods pick the closest style match, copy the font data to a temp file
 * and load a Typeface from that file. findFamilyTypeface is the only method that writes into
 * target's map, which must be the concurrent map created for kind 2.
 */
package app.util3

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Typeface
import android.os.Bundle
import android.os.ResultReceiver
import android.util.Log

import androidx.activity.result.ActivityResult
import androidx.datastore.preferences.protobuf.ByteString
import androidx.datastore.preferences.protobuf.CodedOutputStream
import androidx.datastore.preferences.protobuf.MessageLite
import androidx.profileinstaller.ProfileInstallReceiver

import androidx.core.graphics.TypefaceCompatUtil as FontFileUtils

import app.billing2.DonateProduct
import app.billing2.SkuDetails

import app.googleauth.GoogleCallCredentials

import app.handshake.FailingCredentials
import app.handshake.HandshakerDefaults

import app.launch.ViewCallback

import app.negotiation.NegotiatorFactory

import com.android.billingclient.api.ProductDetails as OfferDetails

import app.profile.InstallCallback
import app.profile.InstallCallbacks

import androidx.core.provider.FontsContractCompat.FontInfo

import app.rpc.CompositeCredentials
import app.rpc.RequestCredentials
import io.grpc.Status as SelectableItem

import app.support.FontEntryStyleExtractor
import app.support.IndexedCallback

import app.typeface.StyleExtractor
import app.typeface.TypefaceCompatHelper
import app.typeface.TypefaceStyler

import alts.endpoint.TransportFactory

import com.android.billingclient.api.ProxyBillingActivityV2
import com.google.android.gms.internal.play_billing.zzc
import com.google.android.gms.internal.play_billing.zzic
import com.google.auth.oauth2.GoogleCredentials
import com.google.common.collect.ImmutableList

import androidx.core.content.res.FontResourcesParserCompat.FontFamilyFilesResourceEntry as FontFamilyEntry
import androidx.core.content.res.FontResourcesParserCompat.FontFileResourceEntry as PendingEntry

import image.local.ContextModelLoader
import image.fetch.Model
import image.fetch.ModelLoader
import image.fetch.ModelLoaderFactory

import java.io.File
import java.io.IOException
import java.io.InputStream
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap

import javax.net.ssl.SSLException

import kotlin.math.abs

import transport.ProtocolNegotiatorHandler
import io.grpc.netty.shaded.io.grpc.netty.GrpcSslContexts as SslContexts

open class ObjectAdapter : InstallCallback, ViewCallback, ModelLoaderFactory<Any?> {
    /**
     * Every method that reads this field casts it. createRpcClient is the only one that accepts
     * null, which it treats as meaning no call credentials.
     */
    @JvmField
    var `target`: Any? = null

    constructor(`target`: Any?) {
        this.`target` = `target`
    }

    // Kind 2 backs a concurrent map, kind 13 leaves the target unset, any other kind a plain map.
    constructor(kind: Int) {
        // The Long keys of the concurrent map hold native font handles for findFamilyTypeface.
        // getFloatFromMap expects the plain map.
        if (kind != 2) {
            if (kind != 13) {
                `target` = HashMap<Any?, Any?>()
                return
            }
            return
        }
        `target` = ConcurrentHashMap<Long, Any?>()
    }

    constructor()

    override fun onBillingStop() {
        InstallCallbacks.DEFAULT.onBillingStop()
    }

    /**
     * target must be the ProxyBillingActivityV2 and the argument an ActivityResult. The billing
     * response code is sent through the proxy's receiver, and then the activity is finished.
     */
    override fun onActivityResult(it: Any?) {
        val proxy = `target` as ProxyBillingActivityV2
        val result = it as ActivityResult
        val data: Intent? = result.data
        var extras: Bundle? = data?.extras
        val resultCode: Int = result.resultCode
        // Only a non-OK result gets error details. If the intent has no extras, a new Bundle is
        // created for them. On RESULT_OK, the original extras are forwarded unchanged, even when
        // they are null.
        if (resultCode != Activity.RESULT_OK) {
            if (extras == null) {
                extras = Bundle()
            }
            zzc.zzo(
                "ProxyBillingActivityV2",
                String.format(
                    "External offer flow finished with resultCode: %s",
                    resultCode
                )
            )
            extras.putInt(
                "INTERNAL_LOG_ERROR_REASON",
                zzic.ERROR_IN_ACTIVITY_RESULT.zza()
            )
            extras.putString(
                "INTERNAL_LOG_ERROR_ADDITIONAL_DETAILS",
                String.format("External offer flow finished with error resultCode: %s", resultCode)
            )
        }

        // This code is read from the data intent and does not depend on the activity resultCode
        // checked above.
        val responseCode: Int = zzc.zzi(data, "ProxyBillingActivityV2").responseCode

        val resultReceiver: ResultReceiver? = proxy.i
        if (resultReceiver != null) {
            resultReceiver.send(responseCode, extras)
        } else {
            zzc.zzo("ProxyBillingActivityV2", "External offer flow result receiver is null")
        }

        if (responseCode != 0) {
            zzc.zzo(
                "ProxyBillingActivityV2",
                String.format(
                    "External offer flow finished with billing responseCode: %s",
                    responseCode,
                ),
            )
        }

        proxy.finish()
    }

    /**
     * The default callbacks run first, and then resultCode is stored on the receiver that target
     * must hold.
     */
    override fun onReceiveResult(resultCode: Int, resultData: Any?) {
        InstallCallbacks.DEFAULT.onReceiveResult(resultCode, resultData)

        (`target` as ProfileInstallReceiver).setResultCode(resultCode)
    }

    /**
     * Each writer's wire encoding comes from the stream method it calls, not from its own name.
     * writeInt32 and writeInt32Raw emit fixed32, writeFixed32 and writeFixed32Raw emit a varint
     * int32, and writeFixed64Raw emits uint64.
     */
    fun writeInt32Raw(fieldNumber: Int, value: Int) {
        (`target` as CodedOutputStream).writeFixed32(fieldNumber, value)
    }

    fun writeInt64(fieldNumber: Int, value: Long) {
        (`target` as CodedOutputStream).writeFixed64(fieldNumber, value)
    }

    /**
     * Zigzag mapping keeps small magnitudes as short varints. For example, 0 maps to 0, -1 gives
     * (-2) xor (-1) = 1, 1 gives 2, and -2 gives 3.
     */
    fun writeSInt32(fieldNumber: Int, value: Int) {
        (`target` as CodedOutputStream).writeUInt32(fieldNumber, (value shl 1) xor (value shr 31))
    }

    /**
     * This is the same zigzag mapping on 64 bits: shr 63 spreads the sign bit across every bit, so
     * -1 maps to 1.
     */
    fun writeSInt64(fieldNumber: Int, value: Long) {
        (`target` as CodedOutputStream).writeUInt64(fieldNumber, (value shr 63) xor (value shl 1))
    }

    fun writeUInt32(fieldNumber: Int, value: Int) {
        (`target` as CodedOutputStream).writeUInt32(fieldNumber, value)
    }

    fun writeUInt64(fieldNumber: Int, value: Long) {
        (`target` as CodedOutputStream).writeUInt64(fieldNumber, value)
    }

    fun writeBool(fieldNumber: Int, value: Boolean) {
        (`target` as CodedOutputStream).writeBool(fieldNumber, value)
    }

    fun writeBytes(fieldNumber: Int, value: ByteString?) {
        (`target` as CodedOutputStream).writeBytes(fieldNumber, value)
    }

    /**
     * Raw bits keep NaN payloads unchanged, and the double goes out as an 8-byte fixed field.
     */
    fun writeDouble(fieldNumber: Int, value: Double) {
        val o: CodedOutputStream = `target` as CodedOutputStream
        o.writeFixed64(fieldNumber, java.lang.Double.doubleToRawLongBits(value))
    }

    fun writeFixed32(fieldNumber: Int, value: Int) {
        (`target` as CodedOutputStream).writeInt32(fieldNumber, value)
    }

    fun writeInt32(fieldNumber: Int, value: Int) {
        (`target` as CodedOutputStream).writeFixed32(fieldNumber, value)
    }

    fun writeFixed64(fieldNumber: Int, value: Long) {
        (`target` as CodedOutputStream).writeFixed64(fieldNumber, value)
    }

    fun writeFloat(fieldNumber: Int, value: Float) {
        val o: CodedOutputStream = `target` as CodedOutputStream
        o.writeFixed32(fieldNumber, java.lang.Float.floatToRawIntBits(value))
    }

    fun writeGroup(fieldNumber: Int, schema: Any?, value: Any?) {
        val output = `target` as CodedOutputStream
        val message = value as MessageLite?
        // Wire types 3 and 4 open and close the group.
        output.writeTag(fieldNumber, 3)
        // The body is written between the tags with no length prefix. A null value throws here,
        // after the start tag has already been written.
        message!!.writeTo(output)
        output.writeTag(fieldNumber, 4)
    }

    fun writeFixed32Raw(fieldNumber: Int, value: Int) {
        (`target` as CodedOutputStream).writeInt32(fieldNumber, value)
    }

    fun writeFixed64Raw(fieldNumber: Int, value: Long) {
        (`target` as CodedOutputStream).writeUInt64(fieldNumber, value)
    }

    fun writeMessage(fieldNumber: Int, schema: Any?, value: Any?) {
        (`target` as CodedOutputStream).writeMessage(fieldNumber, value as MessageLite?)
    }

    /**
     * Pairs a protocol negotiator built on a client SSL context with call credentials. It uses
     * target when target is set, and otherwise the Google application default credentials.
     */
    fun createRpcClient(): CompositeCredentials {
        val sslContext = try {
            SslContexts.forClient().build()
        } catch (e: SSLException) {
            // An SSL setup failure reaches the caller as an unchecked RuntimeException, so the
            // method never returns null.
            throw RuntimeException(e)
        }
        // The factory's static default is read but its value is not used.
        TransportFactory.DEFAULT
        val negotiatorHandler = ProtocolNegotiatorHandler(
            TransportFactory(
                ImmutableList.of<Any>(),
                NegotiatorFactory(HandshakerDefaults.service),
                sslContext,
            ),
        )
        // A target of any other non-null type fails this cast.
        val callCredentials = `target` as RequestCredentials?
        if (callCredentials != null) {
            return CompositeCredentials(negotiatorHandler, callCredentials)
        }
        val credentials: RequestCredentials = try {
            GoogleCallCredentials(
                GoogleCredentials.getApplicationDefault(),
            )
        } catch (failedToGetGoogleDefaultCredentials: IOException) {
            // When default credentials cannot be loaded, the method still returns credentials,
            // carrying an UNAUTHENTICATED status with the IOException as cause.
            FailingCredentials(
                SelectableItem.UNAUTHENTICATED
                    .withDescription("Failed to get Google default credentials")
                    .withCause(failedToGetGoogleDefaultCredentials)
            )
        }
        return CompositeCredentials(negotiatorHandler, credentials)
    }

    /**
     * Bit 0 of i selects weight 700 over 400, and bit 1 selects italic. For example, i = 3 asks
     * for 700 italic and i = 0 asks for 400 upright.
     */
    open fun findBestFontInfo(i: Int, fonts: Array<FontInfo>): FontInfo? =
        selectBestMatch(
            fonts, if (i and 1 == 0) 400 else 700,
            i and 2 != 0,
            IndexedCallback(this, 2)
        ) as FontInfo?

    open fun createFromFontInfos(context: Context, fonts: Array<FontInfo>, i: Int): Typeface? {
        // Returning early on an empty array means the base selection always yields a font for the
        // !! below.
        if (fonts.size < 1) return null

        val font = findBestFontInfo(i, fonts)
        var stream: InputStream? = null
        return try {
            stream = context.contentResolver.openInputStream(font!!.uri)
            createFromInputStream(context, stream)
        } catch (e: IOException) {
            null
        } finally {
            // The stream is closed whether loading succeeded or failed.
            FontFileUtils.closeQuietly(stream)
        }
    }

    open fun createFromInputStream(context: Context, `is`: InputStream?): Typeface? {
        // The data is copied into a temp file because the Typeface is created from a file path. A
        // missing temp file or a failed copy returns null. A null stream fails at !! inside the
        // try, and that NullPointerException is caught as a RuntimeException, so it also returns
        // null. The temp file is deleted in every case.
        val tmpFile: File = FontFileUtils.getTempFile(context!!) ?: return null

        return try {
            if (!FontFileUtils.copyToFile(tmpFile, `is`!!)) {
                return null
            }
            Typeface.createFromFile(tmpFile.path)
        } catch (e: RuntimeException) {
            null
        } finally {
            tmpFile.delete()
        }
    }

    open fun createFromResourceFile(
        context: Context?,
        resources: Resources?,
        id: Int,
        cookieName: String?,
        i: Int,
    ): Typeface? {
        // Follows the same temp-file route, copying the resource id. A null resources is caught
        // and gives null, but a null context throws before the try is reached.
        val tmpFile: File = FontFileUtils.getTempFile(context!!) ?: return null

        return try {
            if (!FontFileUtils.copyToFile(tmpFile, resources!!, id)) {
                return null
            }
            Typeface.createFromFile(tmpFile.path)
        } catch (e: RuntimeException) {
            null
        } finally {
            tmpFile.delete()
        }
    }

    open fun findFamilyTypeface(
        context: Context?,
        family: FontFamilyEntry,
        resources: Resources?,
        style: Int,
    ): Typeface? {
        val resolver = FontEntryStyleExtractor(this)
        // If the family has no entries there is no match, so the method returns null.
        val font = selectBestMatch(
            family.entries, if (style and 1 == 0) 400 else 700,
            style and 2 != 0,
            resolver,
        ) as PendingEntry? ?: return null

        val typeface = TypefaceCompatHelper.impl.createFromResourceFile(
            context, resources, font.resourceId, font.fileName,
            style,
        )
        // Only a non-null typeface is cached. A null one still reaches getNativeFontHandle, which
        // returns 0, so the map is skipped.
        typeface?.also {
            TypefaceCompatHelper.cache.put(
                TypefaceCompatHelper.createResourceKey(resources, font.resourceId, font.fileName, 0, style),
                it
            )
        }
        val handle = getNativeFontHandle(typeface)
        // target is cast to the map only when a handle exists, so a null typeface or a failed
        // reflective read leaves target untouched.
        if (handle != 0L) {
            @Suppress("UNCHECKED_CAST")
            (`target` as ConcurrentHashMap<Long, FontFamilyEntry>)[handle] = family
        }
        return typeface
    }

    open fun getBestTypeface(context: Context?, typeface: Typeface?, style: Int, italic: Boolean): Typeface? {
        var result: Typeface? = null
        try {
            // A RuntimeException or a null result falls back to the input typeface, which may
            // itself be null.
            result = TypefaceStyler.createWithStyle(
                this, context, typeface, style, italic
            )
        } catch (e: RuntimeException) {
        }
        return result ?: typeface
    }

    /**
     * target maps each key to a map from property name to a float array, and the method returns
     * the array's first element. For example, {k: {"alpha": [0.5, 1]}} gives 0.5 for (k, "alpha").
     * A missing key, a null inner map, a missing or null property, or an empty array gives NaN.
     */
    fun getFloatFromMap(key: Any?, property: String?): Float {
        @Suppress("UNCHECKED_CAST")
        val target = `target` as HashMap<Any?, Any?>

        if (!target.containsKey(key)) {
            return Float.NaN
        }

        @Suppress("UNCHECKED_CAST")
        val values = (target[key] as HashMap<String?, FloatArray?>?) ?: return Float.NaN
        if (values.containsKey(property)) {
            val floatArray = values[property] ?: return Float.NaN
            if (floatArray.isNotEmpty()) {
                return floatArray[0]
            }
        }

        return Float.NaN
    }

    override fun build(model: Model?): ModelLoader<*> {
        // The model is ignored, and each call builds a new loader over the Context held in target.
        return ContextModelLoader(`target` as Context, 1)
    }

    companion object {
        // Lower scores match better: weight distance counts double, a style mismatch adds one.
        @JvmStatic
        fun selectBestMatch(
            options: Array<out Any?>,
            targetWeight: Int,
            targetItalic: Boolean,
            q: StyleExtractor
        ): Any? {
            var best: Any? = null
            var bestScore = Int.MAX_VALUE
            for (option in options) {
                // Example: for target 700 upright, a 400 italic option scores 300*2+1 = 601 and a
                // 600 upright option scores 200, so the 600 upright option wins.
                val score = abs(q.getWeight(option) - targetWeight) * 2 +
                        (if (q.isItalic(option) == targetItalic) 0 else 1)
                // The strict comparison keeps the first of options with equal scores. An empty
                // array returns null.
                if (best == null || bestScore > score) {
                    best = option
                    bestScore = score
                }
            }
            return best
        }

        @JvmStatic
        fun getNativeFontHandle(typeface: Typeface?): Long {
            if (typeface == null) {
                return 0L
            }

            return try {
                // Typeface's private native_instance is read by reflection. A missing field or
                // denied access is logged and gives 0, the same value returned for a null
                // typeface.
                val field = Typeface::class.java.getDeclaredField("native_instance")
                field.isAccessible = true
                (field.get(typeface) as Number).toLong()
            } catch (e: NoSuchFieldException) {
                Log.e("TypefaceCompatBaseImpl", "Could not retrieve font from family.", e)
                0L
            } catch (e: IllegalAccessException) {
                Log.e("TypefaceCompatBaseImpl", "Could not retrieve font from family.", e)
                0L
            }
        }

        @JvmStatic
        fun createSkuDetails(
            skuDetails: List<SkuDetails>,
            id: String,
            productType: String,
            product: Boolean,
            descriptionRes: Long,
            offerToken: String,
            formattedPrice: String,
            details: OfferDetails,
        ): DonateProduct? {

            // The result is null when no SkuDetails has this id. Otherwise the first match
            // supplies period, timeUnit, localizedPrice, withFreeTry and recommended, and the
            // arguments supply the other fields.
            return skuDetails.firstOrNull { it.id == id }?.let {
                DonateProduct(
                    it.period,
                    descriptionRes,
                    details,
                    it.timeUnit,
                    id,
                    productType,
                    it.localizedPrice,
                    offerToken,
                    formattedPrice,
                    it.withFreeTry,
                    product,
                    it.recommended
                )
            }
        }
    }
}

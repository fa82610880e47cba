/*
 * Static helpers that report platform extension versions by SDK level, pick a serializer for a
 * wrapped secret key, write to stderr, decrypt text and sign request parameters. Key
 * deserialization reads an optional header, records telemetry on the current span, then hands the
 * bytes to the chosen serializer. Request signing writes its results back into the caller's sorted
 * map.
 */
package identity.security

import android.os.Build

import androidx.core.view.i2_2

import com.microsoft.identity.common.crypto.wrappedsecretkey.WrappedSecretKey
import com.microsoft.identity.common.java.opentelemetry.AttributeName
import com.microsoft.identity.common.java.opentelemetry.SpanExtension
import com.microsoft.identity.common.logging.Logger

import extensions.ExtensionsApi31
import extensions.ExtensionsApi33

import java.nio.ByteBuffer
import java.security.SecureRandom
import java.util.Locale
import java.util.TreeMap

abstract class CryptoUtils {
    companion object {

        @JvmField
        var holder: Holder? = null

        @JvmField
        var enabled: Boolean = false

        @JvmStatic
        fun instance(): Int {
            // Below TIRAMISU the extension call is skipped and 0 is returned.
            val securityLevel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                ExtensionsApi33.INSTANCE.extensionVersion()
            } else {
                0
            }
            return securityLevel
        }

        @JvmStatic
        fun versionOnApi31To32(): Int {
            val sdkInt = Build.VERSION.SDK_INT
            // Only SDK 31 and 32 are queried, so SDK 33 and later also return 0.
            return if (sdkInt != 31 && sdkInt != 32) 0 else ExtensionsApi31.INSTANCE.extensionVersion()
        }

        @JvmStatic
        fun deserialize(bs: ByteArray): WrappedSecretKey {
            val deserializerId: Int?
            if (bs.size < 12) {
                Logger.warn("AbstractWrappedSecretKeySerializer:isNewFormat", "Data too small to contain header, assuming legacy format")
                deserializerId = null
            } else {
                // ByteBuffer reads big-endian by default, so bytes 0 to 3 form the compared int.
                val magicBuffer = ByteBuffer.wrap(bs, 0, 4)
                val magicNumber = magicBuffer.int
                // The new format starts with a magic number followed by the serializer id
                if (magicNumber == 16727211) {
                    val versionBuffer = ByteBuffer.wrap(bs, 4, 4)
                    deserializerId = versionBuffer.int
                } else {
                    deserializerId = null
                }
            }
            Logger.info("WrappedSecretKeySerializerManager:identifySerializer", "Detected serializer ID: $deserializerId")

            // Legacy or unrecognized data uses serializer 0. For example, a 10-byte array, or one
            // whose first int differs from the expected value, ends up here.
            val serializerId = deserializerId ?: 0

            // Both attributes are set before deserializing, so they are recorded even if the
            // serializer throws.
            val span = SpanExtension.current()
            span.setAttribute(AttributeName.secret_key_wrapping_serializer_id.name, serializerId.toLong())
            span.setAttribute(AttributeName.secret_key_size.name, bs.size.toLong())

            // The timing covers only the serializer lookup and deserialize call, in nanoseconds.
            val startTime = System.nanoTime()
            val serializer = i2_2.getSerializer(serializerId)
            val deserializedKey = serializer.deserialize(bs)
            val endTime = System.nanoTime()
            SpanExtension.current().setAttribute(AttributeName.secret_key_serialization_duration.name, endTime - startTime)
            return deserializedKey
        }

        @JvmStatic
        fun logSlf4jWarning(message: String?) {
            System.err.println("SLF4J: $message")
        }

        @JvmStatic
        fun logError(message: String?, throwable: Throwable) {
            // A null message prints as "null".
            System.err.println(message)
            System.err.println("Reported exception:")
            throwable.printStackTrace()
        }

        @JvmStatic
        fun decryptAesTrimmed(cipherText: String?, aesKey: String, aesIv: String): String {
            val hashedKey = i2_2.J(aesKey)
            // The result of J is lowercased with the default locale before it is passed to p.
            val decryptedText = i2_2.p(hashedKey.lowercase(Locale.getDefault()), aesIv, cipherText)
            // Strips control characters and spaces from both ends
            return decryptedText.trim { it <= ' ' }
        }

        @JvmStatic
        fun signRequest(params: TreeMap<String, String>, signKey: String, signature: String?) {
            val nonce = SecureRandom().nextDouble()
            val ts = System.currentTimeMillis()

            // These entries overwrite any existing nonce or ts values in the map.
            params["nonce"] = nonce.toString()
            params["ts"] = ts.toString()

            val str = StringBuilder()

            // TreeMap iterates in ascending key order, so {a=1} gives "a=1&nonce=…&ts=…&secret=K".
            // Any existing "sign" entry is included here and then replaced.
            for ((key, value) in params) {
                str.append(key).append("=").append(value).append("&")
            }
            str.append("secret=").append(signKey)
            // A null or empty signature appends nothing.
            if (signature != null && signature.isNotEmpty()) {
                str.append("#").append(signature)
            }
            val signedString = i2_2.J(str.toString())
            val sign = signedString.lowercase(Locale.getDefault())
            // The result is returned only through the caller's map, because the function returns
            // Unit.
            params["sign"] = sign
        }
    }
}

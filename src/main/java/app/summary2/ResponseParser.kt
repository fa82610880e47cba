/*
 * Runs one of two deferred decodes. Kind 0 turns a status-wrapped JSON reply into an AudioSegment
 * with code 0 on success, -2 on a decode failure, or else the server status. Other kinds read one
 * value from a kotlinx Decoder.
 */
package app.summary2

import app.billing4.BillingRouteHelper
import identity.security.CryptoUtils
import org.json.JSONObject
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.encoding.Decoder

/**
 * Deferred computation whose behaviour is chosen by [kind]:
 *   0 → parses a JSON response (decrypting its data if needed) into an [AudioSegment]
 *   else → decodes a value, or null where the value is marked as absent
 */
class ResponseParser(
    private val owner: Any,
    private val kind: Int,
    private val json: Any?,
    private val callback: Any?,
) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val helper = owner as BillingRouteHelper
            val jsonStr = json as String
            val parser = callback as (Any?) -> Any?
            try {
                val jSONObject = JSONObject(jsonStr)
                // A missing status yields Int.MIN_VALUE, which is nonzero, so it is reported as a
                // failure carrying that code.
                val optInt = jSONObject.optInt("status", Int.MIN_VALUE)
                val optString = if (jSONObject.has("msg")) jSONObject.optString("msg")
                                else jSONObject.optString("message")
                if (optInt != 0) {
                    // For {"status":5,"msg":"busy"} this gives AudioSegment(false, null, null, 5,
                    // "busy").
                    AudioSegment(false, null, null, optInt, optString)
                } else {
                    val s = jSONObject.optString("data")
                    val decrypted =
                        if (helper.config.encryptEnabled)
                            // Decryption runs only when the config enables it; otherwise the data
                            // string reaches the parser unchanged.
                            CryptoUtils.decryptAesTrimmed(s, helper.config.secretKey, helper.config.secretIv)
                        else s
                    val obj = parser.invoke(decrypted)
                    if (obj == null) {
                        AudioSegment(false, null, null, -2, "parse null")
                    } else {
                        // Both the parsed object and the decrypted text are kept.
                        AudioSegment(true, obj, decrypted, 0, null)
                    }
                }
            } catch (e: Exception) {
                // Bad JSON and exceptions from decryption or the parser all become code -2.
                AudioSegment(false, null, null, -2, e.message)
            }
        }
        else -> {
            val serializersModuleBuilder = owner as Decoder
            val deserializer = json as DeserializationStrategy<*>
            // A nullable serializer reads its own null; otherwise the not-null mark decides
            // between decoding and returning null.
            if (deserializer.descriptor.isNullable) serializersModuleBuilder.decodeSerializableValue(deserializer)
            else if (serializersModuleBuilder.decodeNotNullMark()) serializersModuleBuilder.decodeSerializableValue(deserializer) else null
        }
    }
}

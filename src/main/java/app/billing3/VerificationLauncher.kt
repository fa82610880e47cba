/*
 * Confirms each purchase with the billing server on the IO dispatcher, one HTTP POST per order. A
 * signed form body carries the device id, sku and purchase token. A status 0 reply marks the order
 * acknowledged, reports it through onSuccess, then decrypts and parses the returned subscription
 * details into manager.stateHolder. Status 8003, a non-OK HTTP code or any exception calls
 * onFailure, and the loop goes on with the next order.
 */
package app.billing3

import app.util2.AppUtils
import android.util.Base64
import android.util.Log
import androidx.datastore.preferences.protobuf.e3_2
import app.billing2.PurchaseOrder
import app.billing2.PurchaseState
import com.welnedor.common.ConfigKeystore
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.nio.charset.StandardCharsets
import java.util.Locale
import java.util.TreeMap
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * 验证购买
 */
class VerificationLauncher(
    private val purchases: List<PurchaseOrder>,
    private val onFailure: (() -> Unit)?,
    private val manager: BillingManager,
    private val onSuccess: ((List<PurchaseOrder>) -> Unit)?,
) {

    suspend fun launch() = withContext(Dispatchers.IO) {
        for (o in purchases) {
            try {
                // The base address can be overridden through the billing.base_url system property;
                // both timeouts are 5000 ms.
                val conn = URL(System.getProperty("billing.base_url", "https://api.billing.example") + "/v1.0/google/subscription/paid_confirm/vr_oversea")
                    .openConnection() as HttpURLConnection
                conn.requestMethod = "POST"
                conn.doOutput = true
                conn.doInput = true
                conn.readTimeout = 5000
                conn.connectTimeout = 5000
                conn.connect()

                conn.outputStream.use {
                    // TreeMap sorts the keys, so both the signed string and the body list fields
                    // alphabetically, e.g. device_id, fire_token, pay_token, sku, ts.
                    val data = TreeMap<String, Any?>()
                    data["device_id"] = e3_2.r(manager.context)
                    data["fire_token"] = ""
                    data["sku"] = o.sku
                    data["pay_token"] = o.purchaseToken
                    data["ts"] = System.currentTimeMillis()
                    // The MD5 covers only the five fields present at this point plus the secret
                    // suffix. sign and utm_source are added afterwards, and a null value is
                    // written as the text null.
                    data["sign"] = AppUtils.md5(
                        data.keys.joinToString("&") { "$it=${data[it]}" } + "&secret=SIGN_SECRET_PLACEHOLDER")
                    data["utm_source"] = null
                    val body = data.keys.joinToString("&") { "$it=${data[it]}" }
                    Log.i("billing", "data: ${data.keys}")
                    it.write(body.toByteArray(Charsets.UTF_8))
                }

                InputStreamReader(conn.inputStream, Charsets.UTF_8).use {
                    // The reply body is parsed only for HTTP 200; any other code calls onFailure.
                    if (conn.responseCode == HttpURLConnection.HTTP_OK) {
                        val json = JSONObject(it.readText())
                        val status = json.optInt("status", -1)
                        val msg = json.optString("msg")
                        when (status) {
                            0 -> {
                                o.acknowledged = true
                                // onSuccess runs once per confirmed order with a single-element
                                // list, before the details are decrypted, so it does not wait for
                                // the state update.
                                onSuccess?.invoke(listOf(o))

                                // 解析result
                                val data = json.optString("data")
                                var purchaseInfo = data
                                val keystore = ConfigKeystore()
                                // The key is the lowercased MD5 of the keystore key taken as UTF-8
                                // bytes, and the IV is the keystore IV's UTF-8 bytes.
                                val aesKeyMD5 = AppUtils.md5(keystore.aesKey).lowercase(Locale.getDefault())
                                val aesIv = keystore.aesIv
                                try {
                                    val m = Cipher.getInstance("AES/CBC/NOPADDING")
                                    m.init(
                                        Cipher.DECRYPT_MODE,
                                        SecretKeySpec(aesKeyMD5.toByteArray(StandardCharsets.UTF_8), "AES"),
                                        IvParameterSpec(aesIv.toByteArray(StandardCharsets.UTF_8))
                                    )
                                    // If decryption throws, purchaseInfo keeps the raw data string
                                    // and parsing is tried on that.
                                    purchaseInfo = String(
                                        m.doFinal(Base64.decode(data, Base64.NO_WRAP)),
                                        StandardCharsets.UTF_8)
                                } catch (ignored: Exception) {
                                }
                                // With NOPADDING the cipher strips nothing, so surrounding
                                // whitespace is trimmed before JSON parsing.
                                purchaseInfo = purchaseInfo.trim()

                                try {
                                    val info = JSONObject(purchaseInfo)
                                    // Missing fields default to 0 or false through the opt
                                    // getters; a parse failure leaves stateHolder unchanged.
                                    val ps = PurchaseState(
                                        o.sku,
                                        info.optLong("startTimeMillis"),
                                        info.optLong("expiryTimeMillis"),
                                        info.optBoolean("autoRenewing"),
                                        info.optInt("paymentState"),
                                        info.optInt("purchaseType"),
                                        info.optInt("acknowledgementState"))
                                    manager.stateHolder.update(ps)
                                } catch (ignored: Throwable) {
                                }
                            }

                            8003 -> {
                                Log.w("billing", "$status, $msg")
                                onFailure?.invoke()
                            }

                            else -> {
                                // Statuses other than 0 and 8003 call neither onSuccess nor
                                // onFailure.
                                kotlin.jvm.internal.i_2.v0(null, null)
                            }
                        }
                    } else {
                        onFailure?.invoke()
                    }
                }
                // Only reached when no exception was thrown for this order.
                conn.disconnect()
            } catch (e: Exception) {
                onFailure?.invoke()
                Log.e("billing", "send verification request fail.", e)
            }
        }
    }


}

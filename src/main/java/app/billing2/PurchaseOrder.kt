/*
 * Holds one purchase receipt: its identifiers, timing, state flags and the raw receipt JSON, which
 * the constructor only checks for being a parseable JSON object. Value equality covers all eight
 * constructor values, so setting the var acknowledged changes both equality and the hash.
 */
package app.billing2

import org.json.JSONException
import org.json.JSONObject

//订单回执
class PurchaseOrder @Throws(JSONException::class) constructor(
        val orderId: String,
        val sku: String,
        val purchaseTime: Long,
        val purchaseToken: String,
        val autoRenewing: Boolean,
        var acknowledged: Boolean,
        val purchased: Boolean,
        val json: String) {

    var index: Int = 0

    /** Set once the purchase is consumed; outside equals, hashCode and toString like index. */
    var consumed: Boolean = false

    /**
     * The parsed value is discarded and nothing from json goes into fields, so this block matters
     * only for the exception it can throw, including when the text is valid JSON but not an
     * object.
     */
    init {
        //解析回执JSON，格式无效时抛出JSONException
        JSONObject(json).optString("developerPayload")
    }

    override fun toString(): String {
        // active and subscription are printed as the literal true, not read from any field.
        return "Order(oid=$orderId, sku=$sku, time=$purchaseTime, token=$purchaseToken, active=true, " +
                "renewing=$autoRenewing, acknowledged=$acknowledged, purchased=$purchased, " +
                "subscription=true, _json=$json)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PurchaseOrder) return false

        if (orderId != other.orderId) return false
        if (sku != other.sku) return false
        if (purchaseTime != other.purchaseTime) return false
        if (purchaseToken != other.purchaseToken) return false
        if (autoRenewing != other.autoRenewing) return false
        if (acknowledged != other.acknowledged) return false
        if (purchased != other.purchased) return false
        if (json != other.json) return false

        return true
    }

    override fun hashCode(): Int {
        var result = orderId.hashCode()
        result = 31 * result + sku.hashCode()
        result = 31 * result + purchaseTime.hashCode()
        result = 31 * result + purchaseToken.hashCode()
        // true.hashCode() is the constant 1231 on the JVM, so this step and the later true step
        // shift every hash equally and never tell two orders apart.
        result = 31 * result + true.hashCode()
        result = 31 * result + autoRenewing.hashCode()
        result = 31 * result + acknowledged.hashCode()
        result = 31 * result + purchased.hashCode()
        result = 31 * result + true.hashCode()
        result = 31 * result + json.hashCode()
        return result
    }
}

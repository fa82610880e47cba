/*
 * Carries one purchase's start and expiry times, renewal flag and the payment, type and
 * acknowledgement codes as immutable fields, with value equality over all seven.
 */
package app.billing2

@Suppress("CanBeParameter")
//订单详情
class PurchaseState(
        @JvmField val sku: String,
        @JvmField val startTimeMillis: Long,
        //用户下一次续费或到期的时间，UTC毫秒单位
        @JvmField val expiryTimeMillis: Long,
        //是否自动续订
        @JvmField val autoRenewing: Boolean,
        //付款状态：0. 支付待完成；1. 付款已收到
        @JvmField val paymentState: Int,
        //购买类型，例如区分测试购买
        @JvmField val purchaseType: Int,
        //确认状态：0. 尚未确认；1. 已确认
        @JvmField val acknowledgementState: Int) {

    /**
     * Prints the integer codes as raw numbers without mapping them to their meanings.
     */
    override fun toString(): String {
        return "PurchaseState(sku=$sku, startTimeMillis=$startTimeMillis, expiryTimeMillis=$expiryTimeMillis" +
                ", autoRenewing=$autoRenewing, paymentState=$paymentState, purchaseType=$purchaseType" +
                ", acknowledgementState=$acknowledgementState)"
    }

    /**
     * Every field must match, so the same sku reported again with a later expiryTimeMillis
     * compares unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PurchaseState) return false

        if (sku != other.sku) return false
        if (startTimeMillis != other.startTimeMillis) return false
        if (expiryTimeMillis != other.expiryTimeMillis) return false
        if (autoRenewing != other.autoRenewing) return false
        if (paymentState != other.paymentState) return false
        if (purchaseType != other.purchaseType) return false
        if (acknowledgementState != other.acknowledgementState) return false

        return true
    }

    /**
     * Long fields fold their upper and lower 32 bits, and the 31-multiplier chain follows the
     * field order of equals.
     */
    override fun hashCode(): Int {
        var result = sku.hashCode()
        result = 31 * result + startTimeMillis.hashCode()
        result = 31 * result + expiryTimeMillis.hashCode()
        result = 31 * result + autoRenewing.hashCode()
        result = 31 * result + paymentState.hashCode()
        result = 31 * result + purchaseType.hashCode()
        result = 31 * result + acknowledgementState.hashCode()
        return result
    }
}

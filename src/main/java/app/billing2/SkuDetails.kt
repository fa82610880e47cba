/*
 * Describes one catalogue entry: its id, period length and unit, kind flags, and a localized price
 * set after construction. Equality and hashing cover only the seven constructor values.
 */
package app.billing2

import com.welnedor.android.donate.vo.TimeUnit

class SkuDetails(
		@JvmField val id: String,
		val period: Int,
		val timeUnit: TimeUnit,
		val subscription: Boolean,
		val consumable: Boolean,
		val recommended: Boolean,
		val withFreeTry: Boolean) {

	/**
	 * Starts empty and stays out of equals, hashCode and toString, so filling it in never changes
	 * an entry's equality.
	 */
	@JvmField var localizedPrice: String = ""

	fun setLocalizedPrice(price: String) {
		localizedPrice = price
	}

	override fun toString(): String {
		// purchasable is printed as the literal true.
		return "Sku(id=$id, period=$period, timeUnit=$timeUnit, subscription=$subscription" +
				", purchasable=true, consumable=$consumable, recommended=$recommended" +
				", withFreeTry=$withFreeTry)"
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is SkuDetails) return false

		if (id != other.id) return false
		if (period != other.period) return false
		if (timeUnit != other.timeUnit) return false
		if (subscription != other.subscription) return false
		if (consumable != other.consumable) return false
		if (recommended != other.recommended) return false
		if (withFreeTry != other.withFreeTry) return false

		return true
	}

	override fun hashCode(): Int {
		var result = id.hashCode()
		result = 31 * result + period.hashCode()
		result = 31 * result + timeUnit.hashCode()
		result = 31 * result + subscription.hashCode()
		result = 31 * result + true.hashCode()
		result = 31 * result + consumable.hashCode()
		result = 31 * result + recommended.hashCode()
		result = 31 * result + withFreeTry.hashCode()
		return result
	}
}

/*
 * Wraps one store product with the pricing and display data shown for it, plus two mutable UI
 * fields for selection and scale. Four values arrive as plain constructor parameters, and the init
 * block copies them into body fields, so they still count in equals, hashCode and toString.
 * hasFreeTrial reads the wrapped store product's offers rather than the stored withFreeTrial flag,
 * so the two can disagree.
 */
package app.billing2

import com.android.billingclient.api.ProductDetails as StoreProduct
import com.welnedor.android.donate.vo.TimeUnit

class DonateProduct(
		@JvmField val time: Int,
		//价格（微单位）
		priceMicros: Long,
		//谷歌商品
		@JvmField val productDetails: StoreProduct,
		@JvmField val timeUnit: TimeUnit,
		//商品ID
		@JvmField val productId: String,
		@JvmField val price: String,
		description: String,
		//货币代码（如USD）
		priceCurrencyCode: String,
		//计费周期（如P1M，1个月）
		billingPeriod: String,
		@JvmField val withFreeTrial: Boolean,
		//是否可订阅
		@JvmField val subscribable: Boolean,
		//是否当前最受欢迎
		@JvmField val hottest: Boolean
) {

	/**
	 * Returns true only for a subscribable product whose offers include one with offerId exactly
	 * "freetrial"; a null offer list or no match gives false.
	 */
	fun hasFreeTrial(): Boolean {
		if (!subscribable) {
			return false
		}

		productDetails.subscriptionOfferDetails?.let {
			it.forEach { pricing->
				if (pricing.offerId == "freetrial") {
					// Leaves hasFreeTrial directly from inside the lambda, which Kotlin allows
					// because forEach is inline.
					return true
				}
			}
		}

		return false
	}

	//描述
	@JvmField val description: String

	//价格（微单位）
	@JvmField val priceMicros: Long

	//货币代码（如USD）
	@JvmField val priceCurrencyCode: String

	//计费周期（如P1M，1个月）
	@JvmField val billingPeriod: String

	/**
	 * Neither selected nor scale takes part in equals or hashCode, so toggling selection leaves
	 * equality and the hash unchanged.
	 */
	@JvmField var selected: Boolean = false

	//放大系数
	@JvmField var scale: Float = 1.0f

	/**
	 * Sets the four vals declared above without initializers; each must be assigned exactly once
	 * here.
	 */
	init {
		this.description = description
		this.priceMicros = priceMicros
		this.priceCurrencyCode = priceCurrencyCode
		this.billingPeriod = billingPeriod
	}

	override fun toString(): String {
		return "Product(id=$productId, time=$time, timeUnit=$timeUnit, price=$price, " +
				"withFreeTry=$withFreeTrial, subscribable=$subscribable, hottest=$hottest, " +
				"description=$description, priceMicros=$priceMicros, priceCurrencyCode=$priceCurrencyCode, " +
				"billingPeriod=$billingPeriod, productDetails=$productDetails)"
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is DonateProduct) return false

		if (productId != other.productId) return false
		if (time != other.time) return false
		if (timeUnit != other.timeUnit) return false
		if (price != other.price) return false
		if (withFreeTrial != other.withFreeTrial) return false
		if (subscribable != other.subscribable) return false
		if (hottest != other.hottest) return false
		if (description != other.description) return false
		if (priceMicros != other.priceMicros) return false
		if (priceCurrencyCode != other.priceCurrencyCode) return false
		if (billingPeriod != other.billingPeriod) return false
		if (productDetails != other.productDetails) return false

		return true
	}

	/**
	 * Follows the field order of equals, multiplying by 31 at each step with Int overflow
	 * wrapping; priceMicros folds its upper and lower 32 bits.
	 */
	override fun hashCode(): Int {
		var result = productId.hashCode()
		result = 31 * result + time.hashCode()
		result = 31 * result + timeUnit.hashCode()
		result = 31 * result + price.hashCode()
		result = 31 * result + withFreeTrial.hashCode()
		result = 31 * result + subscribable.hashCode()
		result = 31 * result + hottest.hashCode()
		result = 31 * result + description.hashCode()
		result = 31 * result + priceMicros.hashCode()
		result = 31 * result + priceCurrencyCode.hashCode()
		result = 31 * result + billingPeriod.hashCode()
		result = 31 * result + productDetails.hashCode()
		return result
	}
}

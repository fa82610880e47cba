/*
 * Dispatches a one-argument call by [a] to one of three actions. These are a session-data
 * corruption handler, adjusting donation products before publishing them, and mapping a Throwable
 * through a factory, where the result is kept only if its message matches.
 */
package com.google.firebase.sessions

import androidx.datastore.core.CorruptionException
import app.billing2.DonateProduct
import app.billing3.BillingManager

// Several one-argument callbacks share this class; [a] selects the one that runs on [b].
class b_2(
    @JvmField val b: Any?,
    @JvmField val a: Int,
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? =
        when (a) {
    0 -> FirebaseSessionsComponent.MainModule.Companion.a(b as SessionDataSerializer, input as CorruptionException)
    1 -> {
                val billing = b as BillingManager
                val products = input as List<DonateProduct>
                // An empty list skips scaling but is still posted and still clears isConnecting.
                if (!products.isEmpty()) {
                    var donateProduct: DonateProduct? = null
                    for (next in products) {
                        if ((next as DonateProduct).time == 1) {
                            donateProduct = next
                            break
                        }
                    }
                    // Scale longer products against the price of the single-period one.
                    if (donateProduct != null) {
                        // Only the first product with time 1 serves as the base. With a base
                        // priceMicros of 2,000,000 and a time-12 product at 12,000,000, scale is
                        // 12e6/12/2e6 = 0.5. Products with time 1 or less keep their scale.
                        for (next2 in products) {
                            val donateProduct2 = next2 as DonateProduct?
                            val time = donateProduct2!!.time
                            if (time > 1) {
                                donateProduct2.scale =
                                    donateProduct2.priceMicros.toFloat() / time.toFloat() / donateProduct.priceMicros
                            }
                        }
                    }
                }
                billing.purchasesLiveData.postValue(products)
                billing.isConnecting.set(false)
                Unit
            }
    else -> {
                val factory = b as (Any?) -> Any?
                val cause = input as Throwable
                try {
                    val mapped = factory.invoke(cause) as Throwable
                    // The mapped error is kept when its message equals the cause's message or the
                    // cause's toString. Otherwise, or if the factory throws, null is returned.
                    if (cause.message != mapped.message && mapped.message != cause.toString()) null else mapped
                } catch (e: Throwable) {
                    null
                }
            }
        }
}

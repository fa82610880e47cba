/*
 * Turns a Play Billing product details response into DonateProduct entries and hands them to a
 * SkuDetailsCollector. Subscriptions take their price from a pricing phase of the first offer, and
 * one-time products take it from their one-time offer. Entries are sorted before delivery, and a
 * failed query delivers an empty list.
 */
package billing

import app.billing2.DonateProduct
import app.billing2.SkuDetails
import app.util3.ObjectAdapter
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsResult
import sorting.SortOrderComparator

class SkuDetailsListener(
    private val callback: SkuDetailsCollector,
    private val factory: ObjectAdapter,
    private val skus: List<SkuDetails>
) {

    fun onProductDetailsResponse(result: BillingResult, details: QueryProductDetailsResult) {
        var skuDetailsObj: DonateProduct? = null
        val skuDetailsList = ArrayList<DonateProduct>()
        if (result.responseCode == 0) {
            val productDetailsList = details.productDetailsList as List<ProductDetails?>
            for (productDetails in productDetailsList) {
                if (productDetails != null) {
                    // Only the "subs" type is treated as a subscription; every other type goes
                    // through the one-time offer path.
                    val isSubs = productDetails.productType == "subs"
                    val productId = productDetails.productId
                    if (isSubs) {
                        // subscription: prefer the infinitely recurring pricing phase
                        val pricingList = productDetails.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList
                        val recurringPhase = pricingList.firstOrNull { it.recurrenceMode == 1 }
                        // Falls back to the first phase when no phase has recurrence mode 1.
                        val phase = recurringPhase ?: pricingList[0]
                        // Prices are in micros, so 1990000 with currency USD is 1.99; the boolean
                        // argument mirrors isSubs.
                        skuDetailsObj = ObjectAdapter.createSkuDetails(
                            skus,
                            productId,
                            phase.formattedPrice,
                            true,
                            phase.priceAmountMicros,
                            phase.priceCurrencyCode,
                            phase.billingPeriod,
                            productDetails
                        )
                    } else {
                        val oneTimePrice = productDetails.oneTimePurchaseOfferDetails
                        // A non-subscription product without a one-time offer is still listed,
                        // with an empty price and zero micros.
                        if (oneTimePrice == null) {
                            // no one time offer details
                            skuDetailsObj = ObjectAdapter.createSkuDetails(skus, productId, "", false, 0L, "", "", productDetails)
                        } else {
                            skuDetailsObj = ObjectAdapter.createSkuDetails(
                                skus,
                                productId,
                                oneTimePrice.formattedPrice,
                                false,
                                oneTimePrice.priceAmountMicros,
                                oneTimePrice.priceCurrencyCode,
                                "",
                                productDetails
                            )
                        }
                    }

                    // When createSkuDetails yields null, that product is left out of the list.
                    if (skuDetailsObj != null) {
                        skuDetailsList.add(skuDetailsObj)
                    }
                }
            }
            // Sorted in place, so the collector receives this batch already ordered.
            skuDetailsList.sortWith(SortOrderComparator(1))
            callback.invoke(skuDetailsList)
        } else {
            // An empty list is still delivered, so the collector's pending counter drops and the
            // remaining queries can complete.
            callback.invoke(emptyList<DonateProduct>())
        }
    }
}

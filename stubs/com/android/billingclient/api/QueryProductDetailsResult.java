// Stand-in for Play Billing (com.android.billingclient.api) QueryProductDetailsResult: the listed products.
package com.android.billingclient.api;

import java.util.List;

/**
 * Holds fetched details only; Play Billing's class also lists unfetched products.
 */
public final class QueryProductDetailsResult {
    private final List<ProductDetails> productDetailsList;

    public QueryProductDetailsResult(List<ProductDetails> productDetailsList) {
        this.productDetailsList = productDetailsList;
    }

    public List<ProductDetails> getProductDetailsList() {
        return productDetailsList;
    }
}

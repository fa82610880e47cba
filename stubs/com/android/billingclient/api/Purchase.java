// Stand-in for Play Billing (com.android.billingclient.api) Purchase: a plain value holder; only
// BillingClient.testPurchase makes one.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public final class Purchase {
    private final String orderId;
    private final String productId;
    private final long purchaseTime;
    private final String purchaseToken;
    private final boolean autoRenewing;
    private final boolean acknowledged;
    private final int purchaseState;
    private final String originalJson;

    /**
     * Play Billing's Purchase reads every getter from the purchase JSON it is built from; here
     * each field is stored apart, so originalJson need not match them.
     */
    public Purchase(String orderId, String productId, long purchaseTime, String purchaseToken, boolean autoRenewing,
            boolean acknowledged, int purchaseState, String originalJson) {
        this.orderId = orderId;
        this.productId = productId;
        this.purchaseTime = purchaseTime;
        this.purchaseToken = purchaseToken;
        this.autoRenewing = autoRenewing;
        this.acknowledged = acknowledged;
        this.purchaseState = purchaseState;
        this.originalJson = originalJson;
    }

    public String getOrderId() {
        return orderId;
    }

    public List<String> getProducts() {
        return Collections.singletonList(productId);
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public boolean isAutoRenewing() {
        return autoRenewing;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public interface PurchaseState {
        int UNSPECIFIED_STATE = 0;
        int PURCHASED = 1;
        int PENDING = 2;
    }
}

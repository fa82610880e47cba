// Stand-in for Play Billing (com.android.billingclient.api) BillingClient. No Play store is reachable
// here, so this client answers on the calling thread from a local catalogue: it connects, lists every
// product asked for at one test price, and owns nothing: every purchase query answers with no purchase
// and a purchase flow ends USER_CANCELED (ITEM_UNAVAILABLE for a product it never listed). A purchase
// exists only after a test calls testPurchase(productId).
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BillingClient {
    /** Products owned through testPurchase, by product id. */
    private static final Map<String, Purchase> OWNED = Collections.synchronizedMap(new HashMap<>());
    /** The type ("subs" or "inapp") each listed product was asked for under. */
    private static final Map<String, String> LISTED = Collections.synchronizedMap(new HashMap<>());

    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /** Test hook: the user owns productId from now on, as if its purchase had gone through. */
    public static void testPurchase(String productId) {
        String json = "{\"orderId\":\"GPA.test-" + productId + "\",\"productId\":\"" + productId + "\"}";
        boolean subscription = "subs".equals(LISTED.get(productId));
        OWNED.put(productId, new Purchase("GPA.test-" + productId, productId, System.currentTimeMillis(),
                UUID.randomUUID().toString(), subscription, false, Purchase.PurchaseState.PURCHASED, json));
    }

    /** Test hook: no product is owned any more (a test undoes its testPurchase calls). */
    public static void testReset() {
        OWNED.clear();
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
    }

    public void endConnection() {
        ready = false;
    }

    /** Lists each product id under productType ("subs" or "inapp") at the test price. */
    public void queryProductDetailsAsync(String productType, List<String> productIds, ProductDetailsResponseListener responseListener) {
        if (!ready) {
            responseListener.onProductDetailsResponse(new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "not connected"),
                    new QueryProductDetailsResult(new ArrayList<>()));
            return;
        }
        List<ProductDetails> list = new ArrayList<>();
        for (String id : productIds) {
            LISTED.put(id, productType);
            if (ProductType.SUBS.equals(productType)) {
                ProductDetails.PricingPhase phase = new ProductDetails.PricingPhase("$0.99", 990000L, "USD", "P1M", 1);
                List<ProductDetails.SubscriptionOfferDetails> offers = new ArrayList<>();
                offers.add(new ProductDetails.SubscriptionOfferDetails(new ProductDetails.PricingPhases(Collections.singletonList(phase))));
                list.add(new ProductDetails(id, productType, null, offers));
            } else {
                list.add(new ProductDetails(id, productType, new ProductDetails.OneTimePurchaseOfferDetails("$0.99", 990000L, "USD"), null));
            }
        }
        responseListener.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK, ""), new QueryProductDetailsResult(list));
    }

    /** The purchases of productType that a test made; none otherwise. */
    public void queryPurchasesAsync(String productType, PurchasesResponseListener responseListener) {
        if (!ready) {
            responseListener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "not connected"), new ArrayList<>());
            return;
        }
        List<Purchase> list = new ArrayList<>();
        synchronized (OWNED) {
            for (Purchase p : OWNED.values()) {
                String type = LISTED.get(p.getProducts().get(0));
                if (productType.equals(type == null ? ProductType.INAPP : type)) {
                    list.add(p);
                }
            }
        }
        responseListener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK, ""), list);
    }

    /**
     * Buys the product. Only a product a test bought (testPurchase) goes through; any other ends
     * USER_CANCELED, or ITEM_UNAVAILABLE when it was never listed. The outcome also goes to the
     * purchases-updated listener, as in Play Billing.
     */
    public BillingResult launchBillingFlow(Activity activity, ProductDetails productDetails) {
        String id = productDetails.getProductId();
        if (!ready) {
            return new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "not connected");
        }
        if (!LISTED.containsKey(id)) {
            return new BillingResult(BillingResponseCode.ITEM_UNAVAILABLE, "item unavailable");
        }
        Purchase owned = OWNED.get(id);
        BillingResult result = owned != null ? new BillingResult(BillingResponseCode.OK, "")
                : new BillingResult(BillingResponseCode.USER_CANCELED, "user canceled");
        if (listener != null) {
            listener.onPurchasesUpdated(result, owned != null ? Collections.singletonList(owned) : null);
        }
        return result;
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    public interface BillingResponseCode {
        int SERVICE_TIMEOUT = -3;
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
        int NETWORK_ERROR = 12;
    }
}

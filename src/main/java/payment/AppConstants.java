package payment;

import store.ProductStore;

/**
 * Constants and shared state of the domestic checkout (WeChat Pay / Alipay): the WeChat app id,
 * the order helper and the product the checkout is opened for.
 */
public final class AppConstants {
    public static final String tag = "payment";
    public static final String appId = "WX_APP_ID_PLACEHOLDER";

    public final BillingManager billingManager = new BillingManager();
    public final ProductStore productStore = new ProductStore();

    /** The pay app reported its result (WXPayEntryActivity). */
    public static void notifyPayResult(boolean success) {
        AppComponents.constants.billingManager.onPayResult(success);
    }
}

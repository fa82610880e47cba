package app.billing3;

import app.billing2.PurchaseOrder;

import java.util.List;

/**
 * Callbacks for product loading, list changes, purchase result, cancellation, errors and the service connection.
 */
public interface ProductListener {
    void onLoaded();

    void onItemsChanged(List<PurchaseOrder> activeItems, List<PurchaseOrder> inactiveItems);

    void onListsUpdated(List<PurchaseOrder> activeItems, List<PurchaseOrder> inactiveItems);

    void onResult(PurchaseOrder purchaseOrder);

    void onCancelled();

    void error(String errorMessage);

    /** A consumable purchase was consumed. */
    default void onConsumed(PurchaseOrder purchaseOrder) {
    }

    /** The billing service is bound. */
    default void onConnected() {
    }
}

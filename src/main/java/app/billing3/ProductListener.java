package app.billing3;

import app.billing2.PurchaseOrder;

import java.util.List;

/**
 * Callbacks for product loading, list changes, purchase result, cancellation and errors.
 */
public interface ProductListener {
    void onLoaded();

    void onItemsChanged(List activeItems, List inactiveItems);

    void onListsUpdated(List activeItems, List inactiveItems);

    void onResult(PurchaseOrder purchaseOrder);

    void onCancelled();

    void error(String errorMessage);
}

package payment;

import model.BillingEvent;

/** Hears what happens to the domestic checkout's orders (BillingManager.addListener). */
public interface EventListener {
    void onEvent(BillingEvent billingEvent);
}

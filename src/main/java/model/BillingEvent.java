package model;

/** An order of the domestic checkout finished paying: success tells whether the pay app reported it paid. */
public final class BillingEvent {
    public final boolean success;

    public BillingEvent(boolean success) {
        this.success = success;
    }
}

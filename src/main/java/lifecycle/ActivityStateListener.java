package lifecycle;

/** Told the activity result of the billing proxy screen. */
public interface ActivityStateListener {
    void handleBillingResult(Object result);
}

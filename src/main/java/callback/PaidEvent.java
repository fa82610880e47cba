package callback;

/**
 * A paid (revenue) event of an ad, handed to BaseAdapter.onPaidEvent. No adapter of this build
 * reports one, so it carries nothing here.
 */
public class PaidEvent {
}

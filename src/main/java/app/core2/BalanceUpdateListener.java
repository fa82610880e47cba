/*
 * Reacts to balance checks for one account. Success retries the account's pending work, failure
 * posts code 3 through DataCursor to the main thread, and start does nothing.
 */
package app.core2;

public final class BalanceUpdateListener implements BalanceListener {
    public final OnlineSttManager account;

    public BalanceUpdateListener(OnlineSttManager account) {
        this.account = account;
    }

    @Override
    public void onStart(long remainingMillis) {
    }

    @Override
    public void onSuccess(long remainingMillis) {
        account.retryPending();
    }

    @Override
    public void onFailure(long remainingMillis) {
        DataCursor.getInstance().postOnMain(3);
    }
}

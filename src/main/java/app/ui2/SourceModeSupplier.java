/*
 * Returns true the first time it sees the "source_mode" mark unread, marking it read first.
 * Otherwise it returns false.
 */
package app.ui2;

import app.media.PrefsStore;

import functions.ResultSupplier;

public final class SourceModeSupplier implements ResultSupplier {

    @Override
    public final Object invoke() {
        boolean result;
        if (PrefsStore.getInstance().isUnread("source_mode")) {
            PrefsStore.getInstance().markRead("source_mode");
            result = true;
        } else {
            result = false;
        }
        return result;
    }
}

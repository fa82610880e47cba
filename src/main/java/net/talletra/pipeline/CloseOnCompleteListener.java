/*
 * Closes the held connection when a call completes, since onComplete ignores the CallResult it
 * receives.
 */
package net.talletra.pipeline;

import concurrent.CallResult;

public final class CloseOnCompleteListener implements CompletionListener {
    public final ChannelRef2 connection;

    public CloseOnCompleteListener(ChannelRef2 connection) {
        this.connection = connection;
    }

    @Override
    public void onComplete(CallResult t) {
        connection.close();
    }
}

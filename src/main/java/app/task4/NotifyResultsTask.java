/*
 * Carries one batch of recognition results to the main thread, where run passes them to the
 * session's callback with the fixed code 2 and the flag given at construction.
 */
package app.task4;

import java.util.ArrayList;
import java.util.List;

public final class NotifyResultsTask implements Runnable {

    public final List ex;
    public final boolean type;
    public final StreamingSpeechSession owner;

    public NotifyResultsTask(StreamingSpeechSession session, ArrayList results, boolean allowEmpty) {
        owner = session;
        ex = results;
        type = allowEmpty;
    }

    @Override
    public final void run() {
        owner.callback.onResult(2, ex, type);
    }
}

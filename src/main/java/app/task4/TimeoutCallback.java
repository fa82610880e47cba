package app.task4;

import android.os.Handler;

import app.core2.DataCursor;
import app.core2.OnlineSttManager;
import app.core2.ResultListener;
import app.core2.ResultRef;
import tasks.ActivityTask;

/**
 * Receives the result of a token refresh. On success it reschedules the
 * refresh task ten minutes before the token expires and hands the token to
 * the {@link DataCursor}; on failure it retries up to three times.
 */
public final class TimeoutCallback implements ResultListener {

    public final TimeoutHolder h;

    public TimeoutCallback(TimeoutHolder holder) {
        this.h = holder;
    }

    @Override
    public final void onResult(ResultRef ref) {
        // A success restores the full retry count.
        h.retriesLeft = 3;
        Handler hdl = h.handler;
        ActivityTask task = h.timeoutTask;
        hdl.removeCallbacks(task);
        // Refresh runs ten minutes before expiry, e.g. a token expiring in 30 minutes is refreshed
        // after 20. A null ref or a nearer expiry runs it at once.
        long timeToTimeout = ref == null ? 0 :
                ref.offsetMillis - 600000 - System.currentTimeMillis();
        hdl.postDelayed(task, timeToTimeout);
        DataCursor cb = h.callback;
        if (cb != null) {
            cb.setToken(ref);
        }
    }

    @Override
    public final void onError(int code) {
        // Post-decrement gives three retries after the first failure.
        if (h.retriesLeft-- > 0) {
            OnlineSttManager mgr = OnlineSttManager.getInstance();
            mgr.refreshAuth(new TimeoutCallback(h));
        } else {
            DataCursor cb = h.callback;
            // Reports the failure only when the session is not active.
            if (cb != null && !((StreamingSpeechSession) cb.target).active) {
                DataCursor.getInstance().postOnMain(3);
            }
        }
    }
}

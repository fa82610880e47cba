package androidx.recyclerview.widget;

import app.ads.DispatchRunnable3;
import app.core2.BalanceListener;
import app.net.MainThread;
import app.task4.StreamingSpeechSession;

/**
 * Not a RecyclerView class: a merged class of the shrunk build. Built as new w_2(session, kind) it
 * hears how one consumption record of an online streaming session went (kind 1 or 2 opened a
 * 15 s slice, 3 closed the session).
 */
public final class w_2 implements BalanceListener {
    public final StreamingSpeechSession session;
    public final int kind;

    public w_2(StreamingSpeechSession session, int kind) {
        this.session = session;
        this.kind = kind;
    }

    /** The balance no longer pays for another slice: the session is ended with state 2. */
    @Override
    public void onStart(long remainingMillis) {
        MainThread.getHandler().post(new DispatchRunnable3(session, 10));
    }

    /** A slice was paid: the next report is scheduled one second before this slice ends. */
    @Override
    public void onSuccess(long remainingMillis) {
        if (kind == 3) {
            return;
        }
        long sliceStart = session.startTime + (session.pageIndex - 1) * 15000L;
        StreamingSpeechSession.rescheduleTimeout(session, sliceStart - session.startTime + 15000L);
    }

    @Override
    public void onFailure(long remainingMillis) {
    }
}

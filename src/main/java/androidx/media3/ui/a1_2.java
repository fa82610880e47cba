package androidx.media3.ui;

import app.holder.BaseViewHolder;
import app.transcript.PlayerHost;

/**
 * Runnable of this app's build: kind picks the action on target with the two arguments.
 */
public final class a1_2 implements Runnable {
    public final Object target;
    public final int kind;
    public final Object first;
    public final Object second;

    public a1_2(Object target, int kind, Object first, Object second) {
        this.target = target;
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 5:
                // ConcatTask joined the ranges: the progress dialog goes and the caller gets the
                // output path.
                ((BaseViewHolder) target).dismiss();
                ((PlayerHost) first).callback.invoke((String) second);
                return;
            default:
        }
    }
}

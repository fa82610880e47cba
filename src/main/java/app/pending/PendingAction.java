package app.pending;

import com.solvavan.superrecorder.activity.HomeActivity;

/**
 * Runnable of this app's build: kind picks the action, and target must have the type that case
 * casts to.
 */
public final class PendingAction implements Runnable {
    public final Object target;
    public final int kind;

    public PendingAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            default: {
                // 15: the check for an interrupted recording is done, so the home screen now acts
                // on the intent it was started with (quick record, tab, rating).
                HomeActivity activity = (HomeActivity) target;
                activity.handleIntent(activity.getIntent());
            }
        }
    }
}

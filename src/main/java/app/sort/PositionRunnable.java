/*
 * Defers a position action: run either smooth-scrolls a RecyclerView to the position or reports it
 * to a RetryPolicyHolder's callback, depending on which constructor built it.
 */
package app.sort;

import androidx.recyclerview.widget.RecyclerView;

import app.retry.RetryPolicyHolder;

public final class PositionRunnable implements Runnable {
    public final int kind;
    public final int position;
    public final Object target;

    public PositionRunnable(SmoothScrollRecyclerView target, int position) {
        kind = 0;
        this.position = position;
        this.target = target;
    }

    public PositionRunnable(RetryPolicyHolder target, int position) {
        kind = 1;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void run() {
        int kind= this.kind;
        int position= this.position;
        Object target = this.target;
        // kind 0 is set only by the scroll constructor, and every other value takes the callback
        // branch. The target is cast to RecyclerView, so a scroll target must be one.
        switch (kind) {
            case 0:
                RecyclerView recyclerView = (RecyclerView) target;
                recyclerView.smoothScrollToPosition(position);
                return;
            default:
                ((RetryPolicyHolder) target).callback.onPosition(this.position);
                return;
        }
    }
}

package scheduler;

import adevents.AdEventListener;

import com.welnedor.mediation.sdk.distribution.BaseAdapter;

/**
 * The placement manager's own listener (kind 8), set on every placement by ConfigLoader: it is
 * told each placement event by pid. The screens' listeners do the work, so it takes no action.
 */
public final class Scheduler implements AdEventListener {
    public final int kind;

    public Scheduler(int kind) {
        this.kind = kind;
    }

    @Override
    public void onResult(BaseAdapter source, String placement) {
    }

    @Override
    public void onError(int errorCode, String placement, String message) {
    }

    @Override
    public void onPause(String placement) {
    }

    @Override
    public void onStart(String placement) {
    }

    @Override
    public void onComplete(String placement, String reason) {
    }

    @Override
    public void onRewarded(int amount, String placement, String rewardName) {
    }

    @Override
    public void onSuccess(String placement) {
    }

    @Override
    public void onDelete(String placement) {
    }

    @Override
    public void onCancel(String token) {
    }
}

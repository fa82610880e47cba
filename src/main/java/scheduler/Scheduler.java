package scheduler;

import app.download.callback.DownloadListener2;

import com.welnedor.mediation.sdk.distribution.BaseAdapter;

/**
 * The placement manager's own listener (kind 8), set on every placement by ConfigLoader: it is
 * told each placement event by pid. The screens' listeners do the work, so it takes no action.
 */
public final class Scheduler implements DownloadListener2 {
    public final int kind;

    public Scheduler(int kind) {
        this.kind = kind;
    }

    @Override
    public void onStart(String packId) {
    }

    @Override
    public void onPause(String packId) {
    }

    @Override
    public void onCancel(String packId) {
    }

    @Override
    public void onComplete(String packId, String fileName) {
    }

    @Override
    public void onFailure(int code, String packId, String message) {
    }

    @Override
    public void onResult(BaseAdapter adapter, String packId) {
    }

    @Override
    public void onError(int code, String packId, String message) {
    }

    @Override
    public void onSuccess(String packId) {
    }

    @Override
    public void onDelete(String packId) {
    }
}

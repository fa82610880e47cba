/*
 * Network callback that waits 500 ms after a network appears or is lost, then posts a runnable
 * built around itself. refreshNetworkState stores the value from t_2.D in the manager's retryCount
 * and queues at most one delayed progress check.
 */
package app.model.download;

import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Handler;

import app.ads.DispatchRunnable;
import app.ads.DurationRunnable;
import app.ads.ExportTask;

import com.solvavan.superrecorder.App;

/** Re-checks the network state shortly after a network becomes available or is lost. */
public final class NetworkChangeCallback extends ConnectivityManager.NetworkCallback {
    public final ModelDownloader2 manager;

    public NetworkChangeCallback(ModelDownloader2 manager) {
        this.manager = manager;
    }

    public static void refreshNetworkState(NetworkChangeCallback callback) {
        int netType = androidx.core.view.t_2.D(App.instance);
        ModelDownloader2 manager = callback.manager;
        manager.retryCount = netType;
        // Once paused is true, later calls only update retryCount. The first call removes any
        // pending progressRunnable before posting it 5500 ms later, so only one copy is queued.
        if (!manager.paused) {
            manager.paused = true;
            Handler handler = manager.mainHandler;
            DurationRunnable progressRunnable = manager.progressRunnable;
            handler.removeCallbacks(progressRunnable);
            handler.postDelayed(progressRunnable, 5500L);
        }
    }

    @Override
    public void onAvailable(Network network) {
        manager.mainHandler.postDelayed(new DispatchRunnable(NetworkChangeCallback.this, 14), 500L);

    }

    @Override
    public void onLost(Network network) {
        manager.mainHandler.postDelayed(new ExportTask(NetworkChangeCallback.this, 9), 500L);
    }
}

/*
 * Receives cloud sync updates and hands each one to a CloudSyncRefresher that runs on the
 * fragment's activity UI thread.
 */
package app.files;

import android.app.Activity;

public final class SyncProgressNotifier {
    public final FilesFragment fragment;

    public SyncProgressNotifier(FilesFragment fragment) {
        this.fragment = fragment;
    }

    public final void onCloudSyncUpdate(int state, long audioId) {
        int mode = FilesFragment.DEFAULT_MODE;
        FilesFragment fragment = this.fragment;
        Activity activity = fragment.getActivity();
        // Updates that arrive while the fragment has no activity are dropped.
        if (activity != null) {
            CloudSyncRefresher refresher = new CloudSyncRefresher(fragment, audioId, state);
            activity.runOnUiThread(refresher);
        }
    }

}

/*
 * Holds one shared InstallCallback that writes each billing stop and profile-install result to the
 * debug log under the "ProfileInstaller" tag.
 */
package app.profile;

import android.util.Log;

public final class InstallCallbacks {
    /** Logs what it is told. */
    public static final InstallCallback DEFAULT = new InstallCallback() {
        @Override
        public void onBillingStop() {
            Log.d("ProfileInstaller", "stopped");
        }

        @Override
        public void onReceiveResult(int resultCode, Object resultData) {
            // When resultData is null, only the code is logged, e.g. "result 1".
            Log.d("ProfileInstaller", "result " + resultCode + (resultData == null ? "" : ": " + resultData));
        }
    };
}

/*
 * Wraps a Firebase Remote Config instance behind the RemoteConfig interface. While no instance is
 * set, the getters return false, 0 or null and fetchConfig does nothing. applyDefaults applies
 * default settings and a defaults resource, and it needs remoteConfig to be set first.
 * isFirebaseReady reports whether the app context exists and the default Firebase app can be
 * initialised.
 */
package consent;

import android.content.Context;

import app.ads2.RemoteConfig;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.solvavan.superrecorder.App;

public final class RemoteConfigProvider implements RemoteConfig {

    public FirebaseRemoteConfig remoteConfig;

    public static boolean isFirebaseReady() {
        Context ctx = App.appContext;
        // initializeApp returns null when default options cannot be loaded from the app's
        // resources, so that case reads as not ready.
        return ctx != null && FirebaseApp.initializeApp(ctx) != null;
    }

    @Override
    public final boolean getBoolean(String key) {
        if (remoteConfig == null) return false;
        return remoteConfig.getBoolean(key);
    }

    @Override
    public final long getLong(String key) {
        if (remoteConfig == null) return 0;
        return remoteConfig.getLong(key);
    }

    @Override
    public final void applyDefaults() {
        FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();
        remoteConfig.setConfigSettingsAsync(settings);
        remoteConfig.setDefaultsAsync(2132148229);
    }

    @Override
    public final void fetchConfig() {
        if (remoteConfig == null) return;
        // fetchAndActivate fetches and activates in one step. The getters see new values only once
        // that asynchronous work completes.
        remoteConfig.fetchAndActivate();
    }

    @Override
    public final String getString(String key) {
        if (remoteConfig == null) return null;
        return remoteConfig.getString(key);
    }
}

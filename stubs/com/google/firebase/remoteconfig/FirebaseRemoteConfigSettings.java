// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig) FirebaseRemoteConfigSettings.
package com.google.firebase.remoteconfig;

/**
 * Holds no settings, unlike the SDK's class.
 */
public class FirebaseRemoteConfigSettings {
    FirebaseRemoteConfigSettings() {
    }

    public static class Builder {
        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}

// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig) FirebaseRemoteConfigValue.
package com.google.firebase.remoteconfig;

/**
 * asBoolean takes only true or 1, not the SDK's yes/on.
 */
public class FirebaseRemoteConfigValue {
    private final String value;

    FirebaseRemoteConfigValue(String value) {
        this.value = value;
    }

    public String asString() {
        return value;
    }

    public long asLong() {
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public boolean asBoolean() {
        return "true".equalsIgnoreCase(value.trim()) || "1".equals(value.trim());
    }
}

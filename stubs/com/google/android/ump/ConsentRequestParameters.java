// Stand-in for Google User Messaging Platform (com.google.android.ump) ConsentRequestParameters.
package com.google.android.ump;

/**
 * Unlike the UMP class, this builder offers no setConsentDebugSettings.
 */
public final class ConsentRequestParameters {
    private final boolean tagForUnderAgeOfConsent;
    private final String adMobAppId;

    ConsentRequestParameters(Builder b) {
        tagForUnderAgeOfConsent = b.tagForUnderAgeOfConsent;
        adMobAppId = b.adMobAppId;
    }

    public boolean isTagForUnderAgeOfConsent() {
        return tagForUnderAgeOfConsent;
    }

    public static final class Builder {
        boolean tagForUnderAgeOfConsent;
        String adMobAppId;

        public Builder setTagForUnderAgeOfConsent(boolean value) {
            tagForUnderAgeOfConsent = value;
            return this;
        }

        public Builder setAdMobAppId(String id) {
            adMobAppId = id;
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters(this);
        }
    }
}

// Stand-in for Google User Messaging Platform (com.google.android.ump) UserMessagingPlatform:
// the update succeeds at once; the consent form is required until it has been answered once. The
// form is answered at once (consent given), and the answer is kept in the app's preferences, as
// the real SDK keeps it, so later starts don't ask again. formsShown counts the forms shown.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

public final class UserMessagingPlatform {
    private static ConsentInformation information;

    private UserMessagingPlatform() {
    }

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm consentForm);
    }

    public static synchronized ConsentInformation getConsentInformation(Context context) {
        if (information == null) {
            information = new ConsentInformation() {
                @Override
                public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                        OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
                    if (onSuccess != null) onSuccess.onConsentInfoUpdateSuccess();
                }

                @Override
                public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
                    return PrivacyOptionsRequirementStatus.NOT_REQUIRED;
                }
            };
        }
        return information;
    }

    public static int formsShown;

    /** The form shows only while no answer is kept; it is answered at once, then the listener hears it closed. */
    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        android.content.SharedPreferences prefs = activity.getSharedPreferences("ump_consent", Context.MODE_PRIVATE);
        if (!prefs.getBoolean("answered", false)) {
            formsShown++;
            prefs.edit().putBoolean("answered", true).apply();
        }
        if (listener != null) listener.onConsentFormDismissed(null);
    }

    /** No privacy options form here: the listener hears at once that it was closed (no error). */
    public static void showPrivacyOptionsForm(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        if (listener != null) listener.onConsentFormDismissed(null);
    }
}

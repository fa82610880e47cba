/*
 * Receives the callback when the consent form is dismissed, with a FormError when something went
 * wrong.
 */
package consent;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

public final class ConsentDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    public ConsentDismissListener() {
    }

    @Override
    public final void onConsentFormDismissed(FormError error) {
        ConsentInformation consentInformation = ConsentState.consentInformation;
    }
}

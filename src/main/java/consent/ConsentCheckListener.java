/*
 * Observes a Boolean value and, each time it is true, asks the User Messaging Platform to load and
 * show the consent form for the held activity if one is required. A new ConsentDismissListener
 * receives the dismissal.
 */
package consent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import com.google.android.ump.UserMessagingPlatform;

public final class ConsentCheckListener implements Observer {

    public final AppCompatActivity activity;

    public ConsentCheckListener(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        if ((Boolean) obj) {
            ConsentDismissListener listener = new ConsentDismissListener();
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, listener);
        }
    }
}

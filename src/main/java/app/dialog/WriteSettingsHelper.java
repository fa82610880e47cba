/*
 * Offers a single-choice dialog built from a string array, and starts a RingtoneSetter once the
 * app may write system settings.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;

import app.adapter.BillingAndPermissionHandler;
import androidx.appcompat.app.AlertDialog;
import com.solvavan.superrecorder.App;
import ui.choice.ChoiceDialogBuilder;
import ui.choice.ChoiceItem;

public final class WriteSettingsHelper {
    public AlertDialog dialog;
    public int ringtoneType;
    public String tag;

    public final AlertDialog buildDialog(final Activity activity, String str) {
        this.tag = str;
        // The dialog is built once and reused, so later calls only update tag. ringtoneType is
        // reset to -1 and passed as the choice's initial value.
        if (this.dialog == null) {
            String string = App.instance.getString(2131952401);
            String[] stringArray = activity.getResources().getStringArray(2130903045);
            this.ringtoneType = -1;
            ChoiceItem choiceItem = new ChoiceItem(string, stringArray, this.ringtoneType);
            ChoiceDialogBuilder choiceDialogBuilder = new ChoiceDialogBuilder(activity, choiceItem);
            choiceDialogBuilder.selectListener = new BillingAndPermissionHandler(5, this, activity);
            this.dialog = choiceDialogBuilder.dialog;
        }
        return this.dialog;
    }

    public final boolean onPermissionResult(Activity activity, int i2) {
        // Only request code 301 is handled, and only when write permission is now granted.
        // Otherwise false tells the caller that nothing was started.
        if (i2 == 301) {
            Context applicationContext = activity.getApplicationContext();
            if (Settings.System.canWrite(applicationContext)) {
                new RingtoneSetter(this, applicationContext, activity).start();
                return true;
            }
        }
        return false;
    }
}

/*
 * Routes a dialog dismissal by type. Type 0 forwards the dismissed dialog to yc0, and any other
 * type casts the delegate to SettingActivity and notifies it that its dialog closed.
 */
package app.ads;

import dramerex.yc0;

import android.content.DialogInterface;

import com.solvavan.superrecorder.activity.SettingActivity;

/** Handles dialog dismissal for the delegate selected by type. */
public final class DismissHandler implements DialogInterface.OnDismissListener {

    public final int type;

    public final Object delegate;

    public DismissHandler(Object delegate, int type) {
        this.type = type;
        this.delegate = delegate;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        int type = this.type;
        Object delegate = this.delegate;
        switch (type) {
            case 0:
                yc0.d((yc0) delegate, dialogInterface);
                return;
            default:
                // A delegate that is not a SettingActivity fails here with a ClassCastException,
                // so the type and the delegate must be chosen together.
                SettingActivity settingActivity = (SettingActivity) delegate;
                int initialValue = SettingActivity.DEFAULT_INDEX;
                settingActivity.onDialogDismissed();
                return;
        }
    }
}

/*
 * Result callback whose behaviour depends on type. Type 0 treats action as the files fragment and
 * applies the returned string as its tag filter. Any other type treats action as an activity and
 * opens the system screen that asks to exempt this package from battery optimizations.
 */
package app.files;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import app.dialog.ResultCallback;

import audio.convert.RecorderStats;

public final class ConsumerAction implements ResultCallback {
    public final int type;
    public final Object action;

    public ConsumerAction(Object action, int type) {
        this.type = type;
        this.action = action;
    }

    @Override
    public final void onResult(Object value) {
        int type = this.type;
        Object action = this.action;
        switch (type) {
            case 0:
                String tag = (String) value;
                ((FilesFragment) action).viewModel.setTagFilter(tag);
                return;
            default:
                Activity activity = (Activity) action;
                Boolean hasIgnored = (Boolean) value;
                String path = RecorderStats.recorderInfoPath;
                Intent intent = new Intent("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS");
                // The data URI names this app, as "package:" followed by getPackageName(), so the
                // settings screen targets it.
                intent.setData(Uri.parse("package:" + activity.getPackageName()));

                // The outcome comes back to the activity's onActivityResult with request code 176.
                activity.startActivityForResult(intent, 176);
        }
    }



}

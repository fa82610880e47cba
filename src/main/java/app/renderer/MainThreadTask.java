package app.renderer;

import android.app.Activity;

import app.dialog.WriteSettingsHelper;
import app.files.ToolsFragment;

/**
 * Work posted to the main thread; kind picks the body, target and arg are what that body casts
 * them to.
 */
public final class MainThreadTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public MainThreadTask(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 9:
                // A recording controller's task (pause on a call, a queued request) runs here.
                ((Runnable) arg).run();
                return;
            case 10: {
                // The tools tab's "set as ringtone": the picked file's ringtone type dialog.
                ToolsFragment fragment = (ToolsFragment) target;
                Activity activity = fragment.getActivity();
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                WriteSettingsHelper helper = new WriteSettingsHelper();
                fragment.setHelper(helper);
                helper.buildDialog(activity, (String) arg).show();
                return;
            }
            case 11:
                // A checkable item list's first bound row: the activity builds its menu again, now
                // that the page is resumed and shows rows, so the list's search box is there.
                ((Activity) arg).invalidateOptionsMenu();
                return;
            default:
        }
    }
}

package app.dialog;

import android.app.Activity;
import android.app.Dialog;

import java.util.List;

import app.aisummary.SummaryAction;

/**
 * The dialog that shares one action item of a summary to one of the task apps. busy is set while a
 * share runs; onDone runs after a share went through, more when the "more" entry is picked.
 */
public final class SummaryActionDialog {
    public final Activity activity;
    public final SummaryAction action;
    public final List apps;
    public final Runnable onDone;
    public final Runnable more;
    public Dialog dialog;
    public boolean busy;

    public SummaryActionDialog(Activity activity, SummaryAction action, List apps, Runnable onDone, Runnable more) {
        this.activity = activity;
        this.action = action;
        this.apps = apps;
        this.onDone = onDone;
        this.more = more;
    }
}

package app.holder;

import android.app.Activity;

import app.dialog.BaseDialog;

/**
 * What a background export reports to: the activity, its main-thread Handler, the progress dialog
 * and the edit session doing the work.
 */
public class BaseViewHolder {
    public Activity activity;
    public Object handler;
    public Object dialog;
    public Object session;

    /** Closes the progress dialog. */
    public void dismiss() {
        if (dialog instanceof BaseDialog) {
            ((BaseDialog) dialog).dismissDialog();
        }
    }
}

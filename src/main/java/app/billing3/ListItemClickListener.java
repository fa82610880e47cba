package app.billing3;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import adapters.FileItem;
import adapters.FileItemAdapter;
import app.dialog.CustomAlertDialogBuilder;
import kotlin.jvm.internal.i_2;

/**
 * Shared click handler; kind picks the action. 1: the label of a more-apps row (owner the
 * FileItemAdapter, data the FileItem). 0: the "manage billing" button of the pro manage
 * dialog (owner the activity, data the dialog). 3: a CustomAlertDialogBuilder's negative button
 * (data the builder's DialogInterface.OnClickListener, may be null).
 */
public final class ListItemClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object data;

    public ListItemClickListener(int kind, Object owner, Object data) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                Activity activity = (Activity) owner;
                ((Dialog) data).dismiss();
                // The subscriptions are managed in the Play Store's account page for this app.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(
                        "https://play.google.com/store/account/subscriptions?package=" + activity.getPackageName()));
                try {
                    activity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 3: {
                CustomAlertDialogBuilder builder = (CustomAlertDialogBuilder) owner;
                DialogInterface.OnClickListener listener = (DialogInterface.OnClickListener) data;
                if (listener != null) {
                    listener.onClick(builder.createdDialog, DialogInterface.BUTTON_NEGATIVE);
                }
                if (builder.createdDialog != null) {
                    builder.createdDialog.dismiss();
                }
                return;
            }
            case 1: {
                // The more-apps list's label: an installed app opens, another one's store page.
                Activity activity = ((FileItemAdapter) owner).activity;
                FileItem item = (FileItem) data;
                Intent launch = activity.getPackageManager().getLaunchIntentForPackage(item.path);
                if (item.state == 1 && launch != null) {
                    activity.startActivity(launch);
                } else {
                    i_2.m0(activity, item.path, "more_apps");
                }
                return;
            }
            default:
        }
    }
}

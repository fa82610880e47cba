/*
 * Handles a tap on one app entry in the share list. It resolves the holder's current adapter
 * position to an app, then asks the owning SummaryActionDialog to share through that app. A busy
 * flag on the dialog blocks overlapping taps. On success the dialog is dismissed and its onDone
 * callback runs; on failure the flag is cleared so another tap can retry.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;

import androidx.core.view.i2_2;

import com.solvavan.superrecorder.helper.aisummary.TaskAppShareHelper$TaskApp;

import java.util.List;

public final class AppItemClickListener implements View.OnClickListener {
    public final ShareAppAdapter adapter;
    public final AppViewHolder viewHolder;

    public AppItemClickListener(ShareAppAdapter shareAppAdapter, AppViewHolder appViewHolder) {
        this.adapter = shareAppAdapter;
        this.viewHolder = appViewHolder;
    }

    @Override
    public final void onClick(View view) {
        ShareAppAdapter shareAppAdapter = this.adapter;
        shareAppAdapter.getClass();
        int bindingAdapterPosition = this.viewHolder.getBindingAdapterPosition();
        // The position is -1 while the item is being removed or rebound. The size check below also
        // rejects any position at or past apps.size().
        if (bindingAdapterPosition != -1) {
            List list = shareAppAdapter.apps;
            if (bindingAdapterPosition < list.size() && shareAppAdapter.listener != null) {
                TaskAppShareHelper$TaskApp taskAppShareHelper$TaskApp = (TaskAppShareHelper$TaskApp) list.get(bindingAdapterPosition);
                SummaryActionDialog payloadBuilder = (SummaryActionDialog) shareAppAdapter.listener.target;
                // ignore further taps while a share is in progress
                if (!payloadBuilder.busy) {
                    payloadBuilder.busy = true;
                    if (i2_2.I(payloadBuilder.activity, taskAppShareHelper$TaskApp, payloadBuilder.action)) {
                        Dialog dialog = payloadBuilder.dialog;
                        if (dialog != null && dialog.isShowing()) {
                            payloadBuilder.dialog.dismiss();
                        }
                        Runnable runnable = payloadBuilder.onDone;
                        if (runnable != null) {
                            runnable.run();
                        }
                    } else {
                        payloadBuilder.busy = false;
                    }
                }
            }
        }
    }
}

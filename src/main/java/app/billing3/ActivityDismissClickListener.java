/*
 * Click handler that dismisses the dialog and then calls the activity's onPrepareUi before
 * finishing it, so that hook runs while the activity is still alive.
 */
package app.billing3;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.welnedor.billing.BaseProfessionalActivity;

/**
 * 关闭对话框并结束页面。
 */
public final class ActivityDismissClickListener implements View.OnClickListener {
    public final BaseProfessionalActivity activity;
    public final AlertDialog dialog;

    public ActivityDismissClickListener(BaseProfessionalActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        BaseProfessionalActivity context = activity;
        dialog.dismiss();
        context.onPrepareUi();
        context.finish();
    }
}

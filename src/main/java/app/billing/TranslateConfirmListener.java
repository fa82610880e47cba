/*
 * Acts on the result of the downloaded-models check. When the models are ready it hands off to
 * CallbackConstants.runOnMain. Otherwise it asks the user whether to download, and cancelling that
 * prompt resets the state through DialogCancelListener.
 */
package app.billing;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.impl.ka;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.sessions.e_2;

import app.dialog.CustomAlertDialogBuilder;
import app.net.CallbackConstants;

public final class TranslateConfirmListener implements OnSuccessListener {
    public final TranslateViewModel viewModel;
    public final AppCompatActivity activity;

    public TranslateConfirmListener(TranslateViewModel viewModel, AppCompatActivity activity) {
        this.viewModel = viewModel;
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        Boolean ready = (Boolean) o;
        TranslateViewModel vm = viewModel;
        if (ready) {
            CallbackConstants.INSTANCE.runOnMain(new e_2(vm, 3));
        } else {
            Activity ctx = activity;
            // The prompt is only built for an activity that is neither finishing nor destroyed;
            // otherwise nothing happens and the state is left as it is.
            if (!ctx.isFinishing() && !ctx.isDestroyed()) {
                CustomAlertDialogBuilder builder = new CustomAlertDialogBuilder(ctx);
                builder.setMessage(R.string.ask_download_or_not);
                builder.setPositiveButton(R.string.Ok, new ka(vm, 2));
                builder.setOnCancelListener(new DialogCancelListener(vm));
                builder.show();
            }
        }
    }
}

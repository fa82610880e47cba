/*
 * Ends the picker's lifecycle when its dialog is dismissed by moving the registry to DESTROYED,
 * which drops the LiveData observers bound to the picker.
 */
package app.dialog;

import android.content.DialogInterface;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final SpeakerPickerDialog host;

    public DialogDismissListener(SpeakerPickerDialog speakerPickerDialog) {
        this.host = speakerPickerDialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        LifecycleRegistry lifecycleRegistry = this.host.lifecycleRegistry;
        // Skipped while still INITIALIZED (never shown), because LifecycleRegistry rejects a move
        // from INITIALIZED straight to DESTROYED.
        if (lifecycleRegistry.getCurrentState() != Lifecycle.State.INITIALIZED) {
            lifecycleRegistry.setCurrentState(Lifecycle.State.DESTROYED);
        }
    }
}

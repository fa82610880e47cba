/*
 * When the speaker picker closes, stops observing the speaker list and ends the picker's
 * lifecycle.
 */
package app.dialog;

import android.content.DialogInterface;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import app.transcript.SpeakerViewModelBase;
import app.transcript.TranscriptViewModel;

public final class SpeakerDismissListener
    implements DialogInterface.OnDismissListener
{
    public final SpeakerViewModelBase callback;
    public final SpeakerPickerDialog2 owner;

    public SpeakerDismissListener(SpeakerPickerDialog2 speakerpickerdialog2, TranscriptViewModel transcriptviewmodel)
    {
        owner = speakerpickerdialog2;
        callback = transcriptviewmodel;
    }

    @Override
    public final void onDismiss(DialogInterface dialoginterface)
    {
        SpeakerPickerDialog2 picker = owner;
        callback.speakersLiveData.removeObservers(picker);
        LifecycleRegistry registry = picker.lifecycleRegistry;
        // A picker that was never shown is still INITIALIZED, and LifecycleRegistry does not allow
        // a move from there straight to DESTROYED, so its state is left as it is.
        if (registry.getCurrentState() != Lifecycle.State.INITIALIZED)
        {
            registry.setCurrentState(Lifecycle.State.DESTROYED);
        }
    }
}

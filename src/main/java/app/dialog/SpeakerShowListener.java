/*
 * Starts the speaker picker's lifecycle and its observation of the speaker list when the dialog
 * appears.
 */
package app.dialog;

import android.content.DialogInterface;

import androidx.lifecycle.Lifecycle;

import app.transcript.SpeakerViewModelBase;
import app.transcript.TranscriptViewModel;

public final class SpeakerShowListener
    implements DialogInterface.OnShowListener
{
    public final SpeakerViewModelBase callback;
    public final SpeakerPickerDialog2 owner;

    public SpeakerShowListener(SpeakerPickerDialog2 speakerpickerdialog2, TranscriptViewModel transcriptviewmodel)
    {
        owner = speakerpickerdialog2;
        callback = transcriptviewmodel;
    }

    @Override
    public final void onShow(DialogInterface dialoginterface)
    {
        SpeakerPickerDialog2 picker = owner;
        // STARTED is set first, so the observer added next counts as active and receives any
        // current value right away.
        picker.lifecycleRegistry.setCurrentState(Lifecycle.State.STARTED);
        callback.speakersLiveData.observe(picker, new LiveDataObserver(picker, 0));
    }
}

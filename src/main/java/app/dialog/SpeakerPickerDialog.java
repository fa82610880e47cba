/*
 * Builds a speaker-selection dialog that is its own LifecycleOwner, so the LiveData it observes is
 * active only while the dialog is on screen. The constructor wires the speaker list and the
 * current selection into one SpeakerAdapter. It then builds the dialog through
 * CustomAlertDialogBuilder with a positive action and a plain negative button. The show and
 * dismiss listeners move the lifecycle to STARTED and then DESTROYED.
 */
package app.dialog;

import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AlertDialog;
import app.transcript.SpeakerFilterViewModel;
import app.transcript.TranscriptViewModel;
import app.ui2.DialogClickListener;
import app.ui2.LiveDataObserver;

public final class SpeakerPickerDialog implements LifecycleOwner {
    public final AlertDialog dialog;
    public final SpeakerAdapter speakerAdapter;
    public final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    public ResultCallback presenter;

    public SpeakerPickerDialog(FragmentActivity fragmentActivity, TranscriptViewModel transcriptViewModel, SpeakerFilterViewModel speakerFilterViewModel) {
        View viewInflate = LayoutInflater.from(fragmentActivity).inflate(2131558512, null);
        SpeakerAdapter speakerAdapter = new SpeakerAdapter();
        this.speakerAdapter = speakerAdapter;
        // Observation starts here but stays inactive until DialogShowListener moves the registry
        // to STARTED.
        transcriptViewModel.speakersLiveData.observe(this, new LiveDataObserver(speakerAdapter, 2));
        speakerFilterViewModel.selectedSpeakersLiveData.observe(this, new SwitchObserver(speakerAdapter, 0));
        RecyclerView recyclerView = (RecyclerView) viewInflate.findViewById(2131362051);
        recyclerView.setLayoutManager(new LinearLayoutManager(fragmentActivity));
        recyclerView.setAdapter(speakerAdapter);
        CustomAlertDialogBuilder customAlertDialogBuilder = new CustomAlertDialogBuilder(fragmentActivity);
        customAlertDialogBuilder.setView(viewInflate);
        // Set on the builder, while the show listener is set on the created dialog below, because
        // AlertDialog.Builder has no show-listener setter.
        customAlertDialogBuilder.setOnDismissListener(new DialogDismissListener(this));
        customAlertDialogBuilder.setPositiveButton(2131951818, new DialogClickListener(this, 1));
        customAlertDialogBuilder.setNegativeButton(2131951817, null);
        AlertDialog appDialogCreate = customAlertDialogBuilder.create();
        this.dialog = appDialogCreate;
        appDialogCreate.setOnShowListener(new DialogShowListener(this));
    }

    @Override
    public final Lifecycle getLifecycle() {
        return this.lifecycleRegistry;
    }
}

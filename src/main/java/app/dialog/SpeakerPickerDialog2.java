/*
 * Dialog for choosing a speaker that acts as its own LifecycleOwner, so that it observes the view
 * model's speaker LiveData only while shown. Showing the dialog moves the lifecycle to STARTED and
 * starts the observing. Dismissing it removes the observers and moves the lifecycle to DESTROYED.
 * Row taps go through ActionClickListener, which stores the chosen speaker in the speaker field or
 * opens a rename dialog.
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

import ads.OwnerClickListener;
import androidx.appcompat.app.AlertDialog;
import app.transcript.TranscriptViewModel;

import com.solvavan.superrecorder.helper.data.Speaker;

public final class SpeakerPickerDialog2
    implements LifecycleOwner
{

    public final LifecycleRegistry lifecycleRegistry;
    public ResultCallback callback;
    public final SpeakerAdapter2 adapter;
    public final AlertDialog dialog;
    public Speaker speaker;

    public SpeakerPickerDialog2(FragmentActivity fragmentactivity, Speaker speaker1, TranscriptViewModel transcriptviewmodel)
    {
        // The registry starts INITIALIZED, and only the show and dismiss listeners move it, so
        // LiveData treats the picker as inactive until the dialog is shown.
        lifecycleRegistry = new LifecycleRegistry(this);
        View view = LayoutInflater.from(fragmentactivity).inflate(2131558509, null);
        ActionClickListener actionclicklistener = new ActionClickListener(this, fragmentactivity, transcriptviewmodel, 0);
        adapter = new SpeakerAdapter2(speaker1, actionclicklistener);
        view.findViewById(2131362050).setOnClickListener(new DialogClickListener(1, fragmentactivity, transcriptviewmodel));
        RecyclerView recyclerview = (RecyclerView)view.findViewById(2131362051);
        recyclerview.setLayoutManager(new LinearLayoutManager(fragmentactivity));
        recyclerview.setAdapter(adapter);
        CustomAlertDialogBuilder builder = new CustomAlertDialogBuilder(fragmentactivity);
        builder.setView(view);
        builder.setOnDismissListener(new SpeakerDismissListener(this, transcriptviewmodel));
        builder.setPositiveButton(2131951818, new OwnerClickListener(this, 2));
        builder.setNegativeButton(2131951817, null);
        dialog = builder.create();
        // Observation starts in this show listener rather than in the constructor, so nothing
        // reaches the adapter before the dialog appears.
        dialog.setOnShowListener(new SpeakerShowListener(this, transcriptviewmodel));
    }

    @Override
    public final Lifecycle getLifecycle()
    {
        return lifecycleRegistry;
    }
}

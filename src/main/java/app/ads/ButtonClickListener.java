package app.ads;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.solvavan.superrecorder.activity.MoreAppActivity;
import com.solvavan.superrecorder.activity.STTModelActivity;
import com.solvavan.superrecorder.activity.TrashBoxActivity;

import app.core2.RecognizerManager;
import app.dialog.EqualizerDialog;
import app.recorder.stt2.MarkListFragment;
import app.recorder.stt3.SttPromptFragment;

/**
 * One click listener serves many buttons. kind selects the branch, and target must have the type
 * that branch casts to, or onClick throws ClassCastException.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ButtonClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 3:
                ((SttPromptFragment) target).startRecognition();
                return;
            case 4:
                ((MoreAppActivity) target).finish();
                return;
            case 5:
                ((TrashBoxActivity) target).finish();
                return;
            case 6:
                ((EqualizerDialog) target).getDialog().dismiss();
                return;
            case 8:
                // The tools page's background takes the click, so it reaches no view below.
                return;
            default: {
                // kind 9: with no model the button offers the model download, else adds a mark.
                MarkListFragment fragment = (MarkListFragment) target;
                if (RecognizerManager.getInstance().getCurrentModel() == null) {
                    FragmentActivity activity = fragment.getActivity();
                    if (activity != null) STTModelActivity.start(activity, false);
                } else {
                    fragment.markManager.addMarker();
                }
            }
        }
    }
}

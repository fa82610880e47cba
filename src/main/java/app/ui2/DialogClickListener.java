/*
 * Handles dialog button clicks for two kinds of owner, chosen by type. Type 0 closes
 * AudioPlayActivity, and any other value hands the speakers picked in SpeakerPickerDialog to its
 * presenter. The button index is ignored.
 */
package app.ui2;

import android.content.DialogInterface;

import androidx.lifecycle.LifecycleOwner;

import app.dialog.ResultCallback;
import app.dialog.SpeakerPickerDialog;
import com.solvavan.superrecorder.activity.AudioPlayActivity;

import java.util.ArrayList;

// DialogInterface.OnClickListener shared by dialogs; type selects the action
public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final int type;
    public final LifecycleOwner target;

    public DialogClickListener(LifecycleOwner target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (type) {
            case 0:
                AudioPlayActivity audioPlayActivity = (AudioPlayActivity) this.target;
                int i = AudioPlayActivity.DEFAULT_PAGE_INDEX;
                audioPlayActivity.finish();
                break;
            default:
                // Any type other than 0 assumes the target is a SpeakerPickerDialog; any other
                // LifecycleOwner fails the cast.
                SpeakerPickerDialog speakerPickerDialog = (SpeakerPickerDialog) this.target;
                ResultCallback resultCallback = speakerPickerDialog.presenter;
                // Without a presenter the click does nothing.
                if (resultCallback != null) {
                    ArrayList list = speakerPickerDialog.speakerAdapter.selectedSpeakers;
                    if (list == null) {
                        // A null selection is sent as an empty list, so the callback never
                        // receives null.
                        list = new ArrayList();
                    }
                    resultCallback.onResult(list);
                    break;
                }
                break;
        }
    }
}

package ads;

import android.content.DialogInterface;

import app.dialog.SpeakerPickerDialog2;

/**
 * Dialog button clicks of the shrunk build (not an ad class), picked by kind. Kind 2: the speaker
 * picker's confirm button hands the picked speaker to the picker's callback.
 */
public final class OwnerClickListener implements DialogInterface.OnClickListener {
    public final Object owner;
    public final int kind;

    public OwnerClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 2: {
                SpeakerPickerDialog2 picker = (SpeakerPickerDialog2) owner;
                if (picker.callback != null) {
                    picker.callback.onResult(picker.speaker);
                }
                break;
            }
            default:
                break;
        }
    }
}

package dialogs;

import android.content.DialogInterface;
import android.view.View;

import com.solvavan.superrecorder.dialog.AppAlertDialog$Builder;

/**
 * A button of AppAlertDialog's own layout. The dialog closes, then the listener hears the button
 * as the matching DialogInterface button: kinds 0 and 4 are the negative button (text id and
 * text forms), 1 and 2 the neutral one, 3 and 5 the positive one.
 */
public final class DialogButtonClickListener implements View.OnClickListener {
    public final AppAlertDialog$Builder builder;
    public final DialogInterface.OnClickListener listener;
    public final int kind;

    public DialogButtonClickListener(AppAlertDialog$Builder builder, DialogInterface.OnClickListener listener, int kind) {
        this.builder = builder;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        int which;
        switch (kind) {
            case 0:
            case 4:
                which = DialogInterface.BUTTON_NEGATIVE;
                break;
            case 1:
            case 2:
                which = DialogInterface.BUTTON_NEUTRAL;
                break;
            default:
                which = DialogInterface.BUTTON_POSITIVE;
                break;
        }
        if (builder.dialog != null) {
            builder.dialog.dismiss();
        }
        if (listener != null) {
            listener.onClick(builder.dialog, which);
        }
    }
}

package androidx.media3.ui;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.solvavan.superrecorder.activity.STTModelActivity;

/**
 * Merged click listener of the shrunk build (not a media3 class): kind picks what a click on
 * target does.
 */
public final class x_2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public x_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 5:
                // A dialog's close button.
                ((Dialog) target).dismiss();
                return;
            case 4: {
                // The player's online tab without a model: "select language" opens the model
                // screen (request 34, which the player forwards to its tabs).
                FragmentActivity activity = ((Fragment) target).getActivity();
                if (activity != null) {
                    STTModelActivity.start(activity, false);
                }
                return;
            }
            default:
        }
    }
}

/*
 * Dismiss listener whose action is chosen by kind. Kind 0 finishes the SignActivity reached
 * through the CallbackHub's target and that object's field b. Any other kind releases the
 * ChoiceDialogBuilder's pitch player, if one exists.
 */
package app.ui2;

import android.content.DialogInterface;

import androidx.appcompat.widget.m_2;

import app.bridge.CallbackHub;
import app.bridge.ResourceHolder;

import com.solvavan.superrecorder.activity.SignActivity;

import ui.choice.ChoiceDialogBuilder;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public final Object target;

    public DismissListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        switch (kind) {
            case 0:
                ((SignActivity) ((m_2) ((CallbackHub) this.target).target).b).finish();
                return;
            default:
                ChoiceDialogBuilder builder = (ChoiceDialogBuilder) this.target;
                ResourceHolder resourceHolder = builder.pitchPlayer;
                if (resourceHolder != null) {
                    resourceHolder.releasePlayer();
                    // Clearing the field after release means a later dismiss finds null and does
                    // not release the same player twice.
                    builder.pitchPlayer = null;
                    return;
                }
                return;
        }
    }
}

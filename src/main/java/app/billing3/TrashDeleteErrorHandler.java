package app.billing3;

import java.util.ArrayList;

import com.solvavan.superrecorder.activity.TrashBoxActivity;

import app.adapters.MediaUtils;
import app.transcript.AudioDeleteViewModel;
import app.ui2.TrashSelection;
import functions.OneArgFunction;

/**
 * Receives the trash box's delete result (a TrashSelection, kind 2): deleted media leave the
 * library, and for the rest the user is asked to allow the delete (request 1100, answered in
 * onActivityResult).
 */
public final class TrashDeleteErrorHandler implements OneArgFunction {
    public final TrashBoxActivity activity;
    public final int kind;

    public TrashDeleteErrorHandler(TrashBoxActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object result) {
        TrashSelection selection = (TrashSelection) result;
        if (!selection.selectedItems.isEmpty()) {
            AudioDeleteViewModel.deleteAudios(selection.selectedItems);
        }
        if (!selection.removedItems.isEmpty()) {
            activity.pendingItems = new ArrayList(selection.removedItems);
            MediaUtils.requestDeleteOrTrash(activity, TrashBoxActivity.toCreateTimes(activity.pendingItems), 1100, true, false);
        }
        activity.exitSelectionMode();
        return null;
    }
}

/*
 * On confirmation in the trash screen, makes the audio at the stored index the only pending item
 * and starts a background TaskSaveAction built with 1 on it, with a TrashDeleteErrorHandler built
 * with 2 passed alongside.
 */
package app.ui2;

import android.content.DialogInterface;

import com.solvavan.superrecorder.activity.TrashBoxActivity;

import java.util.ArrayList;

import app.billing3.TrashDeleteErrorHandler;
import app.data.TaskSaveAction;
import app.net.CallbackConstants;

public final class TrashDeleteConfirmListener implements DialogInterface.OnClickListener {
    public final TrashBoxActivity activity;

    public final int index;

    public TrashDeleteConfirmListener(TrashBoxActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int defaultValue = TrashBoxActivity.defaultValue;
        TrashBoxActivity activity = this.activity;
        ArrayList arrayList = new ArrayList();
        // The pending list is replaced, not appended to, so only this one item is pending.
        activity.pendingItems = arrayList;
        activity.pendingItems.add(activity.adapter.getAudio(this.index));

        arrayList = activity.pendingItems;
        // The task gets its own copy of the pending list, so later changes to the activity's list
        // do not reach it.
        TaskSaveAction action = new TaskSaveAction(1, activity, new ArrayList(arrayList));
        TrashDeleteErrorHandler handler = new TrashDeleteErrorHandler(activity, 2);
        CallbackConstants.INSTANCE.runAsync(action, handler);
    }
}

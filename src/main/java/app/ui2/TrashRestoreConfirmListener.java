/*
 * On confirmation in the trash screen, makes the audio at the stored index the only pending item
 * and runs a TrashBoxCallable on a copy of that list in the background, with a ResultHandler
 * passed alongside.
 */
package app.ui2;

import android.content.DialogInterface;

import com.solvavan.superrecorder.activity.TrashBoxActivity;

import java.util.ArrayList;

import app.billing3.ResultHandler;
import app.net.CallbackConstants;

public final class TrashRestoreConfirmListener implements DialogInterface.OnClickListener {
    public final TrashBoxActivity activity;
    public final int index;

    public TrashRestoreConfirmListener(TrashBoxActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int defaultValue = TrashBoxActivity.defaultValue;
        TrashBoxActivity activity = this.activity;
        ArrayList arrayList = new ArrayList();
        activity.pendingItems = arrayList;
        // getAudio reads the adapter at confirmation time, so the index must still match the row
        // the dialog was opened for.
        activity.pendingItems.add(activity.adapter.getAudio(this.index));
        arrayList = activity.pendingItems;
        TrashBoxCallable callable = new TrashBoxCallable(activity, new ArrayList(arrayList));
        ResultHandler onError = new ResultHandler(activity, 2);
        CallbackConstants.INSTANCE.runAsync(callable, onError);
    }
}

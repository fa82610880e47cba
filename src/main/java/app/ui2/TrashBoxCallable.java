/*
 * Background supplier for the trash box screen. It returns TrashBoxActivity.partitionItems over
 * the item list given at construction, with the flag argument fixed to true.
 */
package app.ui2;

import com.solvavan.superrecorder.activity.TrashBoxActivity;
import functions.ResultSupplier;

import java.util.ArrayList;
import java.util.List;

public final class TrashBoxCallable implements ResultSupplier {
    public final TrashBoxActivity activity;
    public final List items;

    public TrashBoxCallable(TrashBoxActivity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public final Object invoke() {
        int defaultValue = TrashBoxActivity.defaultValue;
        return activity.partitionItems(items, true);
    }
}

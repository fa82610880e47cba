/*
 * Redraws a range of transcript rows from a LiveData Pair of start position and item count.
 */
package app.recorder.ui;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Pair;

public final class RecyclerRangeObserver implements Observer {
    
    public final FileSttFragment owner;
    
    public RecyclerRangeObserver(FileSttFragment fileSttFragment) {
        this.owner = fileSttFragment;
    }
    
    @Override
    public final void onChanged(Object obj) {
        Pair pair = (Pair) obj;
        int i = FileSttFragment.STATE_NONE;
        FileSttFragment fileSttFragment = this.owner;
        int intValue = ((Integer) pair.getFirst()).intValue();
        int intValue2 = ((Integer) pair.getSecond()).intValue();
        // A start of -1 means there is no range; otherwise (4, 3), for example, rebinds rows 4, 5
        // and 6. Nothing happens while lrcView has no adapter.
        if (intValue != -1) {
            RecyclerView.Adapter adapter = fileSttFragment.lrcView.adapter;
            if (adapter != null) {
                adapter.notifyItemRangeChanged(intValue, intValue2);
            }
        }
    }
}

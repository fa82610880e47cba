/*
 * Pushes each new list emitted by the observed live data into the feed adapter and redraws every
 * row.
 */
package app.ui2;

import java.util.List;

import adapters.FeedAdapter2;

public final class ListUpdateObserver implements androidx.lifecycle.Observer {
    public final FeedAdapter2 adapter;

    public ListUpdateObserver(FeedAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onChanged(Object value) {
        List records = (List) value;
        FeedAdapter2 feedAdapter = this.adapter;
        // The adapter keeps the emitted list itself, and a full refresh is done because no diff is
        // computed.
        feedAdapter.records = records;
        feedAdapter.notifyDataSetChanged();
    }
}

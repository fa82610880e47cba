/*
 * A Runnable that, when run, refreshes one adapter row by calling notifyItemChanged with the
 * stored position.
 */
package app.list;

public final class ItemNotifier implements Runnable {
    public final RecordListFragment<?, ?> fragment;
    public final int position;

    public ItemNotifier(RecordListFragment<?, ?> fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void run() {
        this.fragment.adapter.notifyItemChanged(this.position);
    }
}

/*
 * Keeps the guide's page indicator in step with a paged RecyclerView. Whenever scrolling comes to
 * rest, it asks the PagerSnapHelper which view is snapped, converts that view to its adapter
 * position, and passes the position and the page count to GuideActivity.addIndicatorDots.
 */
package app.ui2;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvavan.superrecorder.activity.GuideActivity;

import java.util.ArrayList;
import java.util.List;

public final class GuideScrollListener extends RecyclerView.OnScrollListener {
    public final GuideActivity activity;
    public final LinearLayoutManager manager;
    public final androidx.recyclerview.widget.PagerSnapHelper snapHelper;
    public final List items;

    public GuideScrollListener(GuideActivity activity, LinearLayoutManager manager, androidx.recyclerview.widget.PagerSnapHelper snapHelper, ArrayList items) {
        super();
        this.activity = activity;
        this.manager = manager;
        this.snapHelper = snapHelper;
        this.items = items;
    }

    @Override
    public void onScrollStateChanged(RecyclerView rv, int state) {
        // State 0 is RecyclerView.SCROLL_STATE_IDLE, so dragging and settling are ignored. For
        // example, coming to rest on the third of four pages calls addIndicatorDots(2, 4).
        if (state == 0) {
            androidx.recyclerview.widget.PagerSnapHelper helper = this.snapHelper;
            RecyclerView.LayoutManager layoutManager = this.manager;
            int position = layoutManager.getPosition(helper.findSnapView(layoutManager));
            int size = this.items.size();
            int defaultIndex = GuideActivity.DEFAULT_INDEX;
            this.activity.addIndicatorDots(position, size);
        }
    }
}

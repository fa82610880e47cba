/*
 * Keeps a FeaturesView's page indicator in step with a PagerSnapHelper: once scrolling stops, it
 * finds the snapped item and passes its adapter position to the view.
 */
package ui.features;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.welnedor.android.donate.widget.FeaturesView;

// 语义标记：吸附滚动监听器。
public final class SnapScrollListener extends RecyclerView.OnScrollListener {
    // 关联的功能视图。
    public final FeaturesView view;
    // 吸附辅助对象。
    public final PagerSnapHelper snapHelper;

    // SnapScrollListener。
    public SnapScrollListener(FeaturesView view, PagerSnapHelper snapHelper) {
        this.view = view;
        this.snapHelper = snapHelper;
    }

    // 滚动状态变化回调。
    /*
      重写：onScrollStateChanged
    */
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // A null snap view leaves the indicator unchanged.
            View snapView = snapHelper.findSnapView(view.layoutManager);
            if (snapView != null) {
                view.updateIndicator(view.layoutManager.getPosition(snapView));
            }
        }
    }

    // 滚动回调。
    /*
      重写：onScrolled
    */
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Only forwards to the superclass; all indicator work waits for the idle state.
        super.onScrolled(recyclerView, dx, dy);
    }
}

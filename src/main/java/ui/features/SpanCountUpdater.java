/*
 * Runnable that applies a new span count to a FeaturesView. If no adapter is attached yet, it
 * builds the feature list; otherwise, when the count changed, it redraws the indicators and
 * reselects one.
 */
package ui.features;

import androidx.recyclerview.widget.RecyclerView;

import com.welnedor.android.donate.widget.FeaturesView;

// 跨度列数更新任务。
public final class SpanCountUpdater implements Runnable {
    // 支持的功能视图。
    public final FeaturesView view;
    // 新的列数。
    public final int spanCount;
    // 旧的列数。
    public final int oldSpanCount;

    // 构造跨度更新任务。
    public SpanCountUpdater(FeaturesView view, int spanCount, int oldSpanCount) {
        this.view = view;
        this.spanCount = spanCount;
        this.oldSpanCount = oldSpanCount;
    }

    // 回调：run。
    /*
      重写：run
    */
    @Override
    public void run() {
        RecyclerView recyclerView = view.recyclerView;
        int find;
        view.setSpanCount(spanCount);
        // 尝试创建
        if (recyclerView.getAdapter() == null && view.features != null) {
            view.setupFeatures();
        } else if (oldSpanCount != spanCount) {
            view.rebuildIndicators();
            find = view.layoutManager.findFirstCompletelyVisibleItemPosition();
            // -1 means no item is fully visible, so the view's stored selectedIndex is used
            // instead.
            if (find == -1) {
                find = view.selectedIndex;
            }
            view.updateIndicator(find);
        }
    }
}

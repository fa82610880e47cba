/*
 * Receives LiveData updates and pushes them into a screen chosen by the mode. Mode 0 takes a list
 * of SummaryCategory for a SummaryTemplatesActivity, flattens the items of every category into one
 * template list and reloads the template adapter. Any other mode takes a record list for a
 * BaseRecordFragment, switches between its loading, empty and list views, and submits the list to
 * the fragment's adapter.
 */
package app.ui2;

import android.view.View;
import android.view.ViewStub;

import androidx.lifecycle.Observer;

import adapters.SummaryTemplateAdapter;
import app.list.BaseRecordFragment;
import app.transcript.ActivityHost;
import com.evvivel.ai_summary.model.SummaryCategory;
import com.solvavan.superrecorder.R;
import com.solvavan.superrecorder.activity.SummaryTemplatesActivity;

import java.util.ArrayList;
import java.util.List;

public final class DataObserver implements Observer {
    public final int mode;
    public final Object target;

    public DataObserver(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        int defaultValue;
        switch (this.mode) {
            case 0 -> {
                SummaryTemplatesActivity activity = (SummaryTemplatesActivity) this.target;
                List categories = (List) value;
                defaultValue = SummaryTemplatesActivity.defaultValue;
                activity.getClass();
                ArrayList templates = new ArrayList<>();
                // A null category list adds nothing, and so does a category whose getItems() is
                // null, so the activity gets an empty template list instead of failing. For
                // example, categories holding 2 and 3 items give 5 templates, kept in category
                // order.
                if (categories != null) {
                    for (SummaryCategory category : (List<SummaryCategory>) categories) {
                        if (category.getItems() != null) {
                            templates.addAll(category.getItems());
                        }
                    }
                }
                activity.templates = templates;
                SummaryTemplateAdapter templateAdapter = activity.templateAdapter;
                ArrayList adapterItems = templateAdapter.items;
                adapterItems.clear();
                adapterItems.addAll(templates);
                // Selects the first template by default, or -1 when there are none so that no row
                // is marked. updateVisibility runs only after the adapter has been refreshed.
                templateAdapter.selectedPosition = adapterItems.isEmpty() ? -1 : 0;
                templateAdapter.notifyDataSetChanged();
                activity.updateVisibility();
            }
            default -> {
                BaseRecordFragment fragment = (BaseRecordFragment) this.target;
                List list = (List) value;
                defaultValue = BaseRecordFragment.defaultValue;
                // The loading and empty views are only touched when the host asks for an empty
                // view. Otherwise the list is still shown and filled.
                if (((ActivityHost) fragment.host).shouldShowEmptyView()) {
                    // A null or empty list counts as empty (1). The values 8 and 0 used below are
                    // View.GONE and View.VISIBLE.
                    int empty = list != null && !list.isEmpty() ? 0 : 1;
                    fragment.loadingView.setVisibility(8);
                    if (empty != 0) {
                        View emptyView = fragment.emptyView;
                        // The empty view is inflated from its ViewStub on the first empty result
                        // and cached in the fragment. Later empty results just make it visible
                        // again. If the fragment has no view yet, nothing is inflated.
                        if (emptyView == null) {
                            View view = fragment.getView();
                            if (view != null) {
                                fragment.emptyView = ((ViewStub) view.findViewById(R.id.list_empty_view)).inflate();
                            }
                        } else {
                            emptyView.setVisibility(0);
                        }
                    } else {
                        View emptyView = fragment.emptyView;
                        if (emptyView != null) {
                            emptyView.setVisibility(8);
                        }
                    }
                }
                // The list view is made visible and clickable and receives the list even when that
                // list is null or empty.
                fragment.listView.setVisibility(0);
                fragment.listView.setClickable(true);
                fragment.adapter.submitList(list);
            }
        }
    }
}

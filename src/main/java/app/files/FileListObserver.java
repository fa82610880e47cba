/*
 * Observer that feeds each new list to a ResultListFragment's audio-selection list. On the first
 * change it creates the SelectAudioAdapter from the keyword and the selectable and header flags,
 * attaches it to the recycler view, and builds one bottom-bar tab per recent STT model. Later
 * changes only submit the new list. After every change it shows the loading view when the list is
 * empty and hides it otherwise.
 */
package app.files;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import adapters.SelectAudioAdapter;

import app.core2.SttModelEntry;

import com.solvavan.superrecorder.R;

public final class FileListObserver implements Observer {

    public final ResultListFragment fragment;
    public final String keyword;
    public final boolean selectable;
    public final boolean showHeader;
    public final RecyclerView recyclerView;

    public FileListObserver(ResultListFragment fragment, String keyword, boolean selectable, boolean showHeader,
            RecyclerView recyclerView) {
        this.fragment = fragment;
        this.keyword = keyword;
        this.selectable = selectable;
        this.showHeader = showHeader;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onChanged(Object param1) {
        ResultListFragment fragment = this.fragment;
        List list = (List) param1;
        // pagerHost also serves as the first-run flag: it stays null only until this block creates
        // the adapter, so the bar is set up once per adapter.
        if (fragment.pagerHost == null) {
            SelectAudioAdapter adapter = fragment.pagerHost = new SelectAudioAdapter(keyword, selectable, showHeader,
                    fragment.getActivity(), fragment.viewModel);
            recyclerView.setAdapter(adapter);

            // The recent-model history is cast and read without a null check, so it must already hold a
            // list.
            List entries = (List) fragment.recorder.models;
            // With no models the bar is hidden and no tabs are made.
            if (entries.isEmpty()) {
                fragment.bottomBar.setVisibility(View.GONE);
            } else {
                fragment.bottomBar.setVisibility(View.VISIBLE);
                int oldCount = fragment.bottomBar.getChildCount();
                int size = entries.size();
                // Tabs are rebuilt only when their count differs from the model count. For
                // example, 3 existing children and 3 models keep the current views and their tags.
                if (oldCount != size) {
                    ArrayList resultViews = fragment.resultViews;
                    // resultViews and the bar's children are cleared together, so every label in
                    // resultViews belongs to a tab that is in the bar.
                    resultViews.clear();
                    fragment.bottomBar.removeAllViews();
                    androidx.media3.ui.f0_2 clickListener = new androidx.media3.ui.f0_2(fragment, 9);
                    LayoutInflater layoutInflater = fragment.getLayoutInflater();
                    View lastLine = null;
                    for (Object item : entries) {
                        SttModelEntry entry = (SttModelEntry) item;
                        // Inflated with attachToRoot false so it takes layout params from the bar,
                        // while addView below does the actual attaching.
                        View inflated = layoutInflater.inflate(2131558590, fragment.bottomBar, false);
                        TextView labelView = inflated.findViewById(R.id.name);
                        String modelTitle = entry.model.getTitle();
                        labelView.setText(modelTitle);
                        View resultLabel = inflated.findViewById(R.id.result);
                        View line = inflated.findViewById(R.id.line);
                        // Both the tab and its result label carry the entry as their tag, so code
                        // holding either view can reach the model.
                        resultLabel.setTag(entry);
                        resultViews.add(resultLabel);
                        inflated.setTag(entry);
                        inflated.setOnClickListener(clickListener);
                        fragment.bottomBar.addView(inflated);
                        lastLine = line;
                    }
                    // the last tab shows no separator
                    if (lastLine != null) {
                        lastLine.setVisibility(View.INVISIBLE);
                    }
                }

                // Runs whenever at least one model exists, whether or not the tabs were rebuilt.
                fragment.refreshVisibility();
            }
        }
        // Every change, including the first, passes its list to the adapter.
        fragment.pagerHost.submitList(list);

        if (list.isEmpty()) {
            View loadingView = fragment.loadingView;
            // The stub is inflated only on the first empty list. A ViewStub can be inflated only
            // once, so later empty lists reuse the stored view.
            if (loadingView == null) {
                View root = fragment.getView();
                // Before the fragment has a view nothing is inflated, and the next empty list
                // tries again.
                if (root != null) {
                    View loadingStub = root.findViewById(R.id.loading_stub);
                    fragment.loadingView = ((ViewStub) loadingStub).inflate();
                }
            } else {
                loadingView.setVisibility(View.VISIBLE);
            }

        } else {
            View loadingView = fragment.loadingView;
            if (loadingView != null) {
                loadingView.setVisibility(View.GONE);
            }
        }

    }
}

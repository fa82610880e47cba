/*
 * A base fragment for screens built around a RecyclerView. It supplies the fragment_recycler_bg
 * layout and, once the view exists, looks up the content and recyclerView views. Subclasses pick
 * their own view-model type.
 */
package app.files;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.transcript.AppViewModel;

public abstract class RecyclerFragment<VM extends AppViewModel> extends ViewModelFragment<VM> {
    public View contentView;
    public View progressView;
    public RecyclerView recyclerView;

    @Override // app.files.ViewModelFragment
    public void initViews(View rootView, Bundle savedInstanceState) {
        // Runs with the inflated root, so both lookups return views from the getLayoutRes layout.
        this.contentView = rootView.findViewById(R.id.content);
        this.recyclerView = rootView.findViewById(R.id.recyclerView);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_recycler_bg;
    }
}

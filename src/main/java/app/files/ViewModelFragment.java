package app.files;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

import app.transcript.AppViewModel;

/**
 * Registers viewModel as a lifecycle observer from whichever of onCreate or onCreateView first
 * finds it set, and again in each onCreateView after onDestroyView removed it.
 */
public abstract class ViewModelFragment<VM extends AppViewModel> extends BaseFragment {

    public AppViewModel viewModel;

    public abstract int getLayoutRes();
    public abstract void initViews(View view, Bundle savedInstanceState);
    public abstract void initViewModel();
    public abstract void setupObservers();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewModel();
        if (viewModel != null) {
            Lifecycle lifecycle = getLifecycle();
            lifecycle.addObserver(viewModel);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(getLayoutRes(), container, false);
        initViews(root, savedInstanceState);
        // Retried after initViews, so an initViewModel that only sets viewModel at this point
        // still gets it registered.
        if (viewModel == null) {
            initViewModel();
        }
        // Added with each new view, as onDestroyView removes it; adding an observer that is
        // already registered does nothing.
        if (viewModel != null) {
            Lifecycle lifecycle = getLifecycle();
            lifecycle.addObserver(viewModel);
        }

        setupObservers();
        return root;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // viewModel stays set after removal, and a later onCreateView adds it as an observer
        // again.
        if (viewModel != null) {
            Lifecycle lifecycle = getLifecycle();
            lifecycle.removeObserver(viewModel);
        }
    }
}

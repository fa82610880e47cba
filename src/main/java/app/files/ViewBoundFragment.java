package app.files;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.n4_2;

import app.audio4.SyncStateHolder;
import app.ui.result.PressIndicatorDrawable;

import v.StoreMigrator;

public class ViewBoundFragment extends BaseFragment {
    public StoreMigrator dataHolder;
    public PressIndicatorDrawable presenterHolder;
    public View rootView;
    public n4_2 stateObserver;

    @Override
    public final void onStart() {
        super.onStart();
        // Each start registers an observer while rootView is set, and onStop removes it; dataHolder
        // is assigned in onViewCreated.
        if (this.rootView != null) {
            this.stateObserver = new n4_2(this, 20);
            this.dataHolder.observe(this.stateObserver);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The shared holder outlives the fragment, so it keeps no observer of a stopped one.
        if (this.stateObserver != null) {
            this.dataHolder.observers.remove(this.stateObserver);
            this.stateObserver = null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.dataHolder = SyncStateHolder.syncState;
    }
}

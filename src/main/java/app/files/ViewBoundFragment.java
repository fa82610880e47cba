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

    @Override
    public final void onStart() {
        super.onStart();
        // Each start registers a new observer while rootView is set; dataHolder is assigned in
        // onViewCreated.
        if (this.rootView != null) {
            this.dataHolder.observe(new n4_2(this, 20));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.dataHolder = SyncStateHolder.syncState;
    }
}

/*
 * One-shot lifecycle observer: on the first ON_START it removes itself from the lifecycle it holds
 * and then asks the controller to register its recording listeners.
 */
package app.recording;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class StartObserver implements LifecycleEventObserver {
    public final Lifecycle owner;
    public final RecordingController presenter;

    public StartObserver(RecordingController presenter, Lifecycle owner) {
        this.presenter = presenter;
        this.owner = owner;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_START) {
            // Removal comes before registration, so a later ON_START never registers the listeners
            // a second time.
            owner.removeObserver(this);
            presenter.registerRecordingListeners();
        }
    }
}

/*
 * Lifecycle observer for the recording controller that, on every event other than ON_DESTROY,
 * drains the controller's pending queue. Each queued Runnable runs on the thread that delivers the
 * lifecycle event.
 */
package app.recording;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleDestroyObserver implements LifecycleEventObserver {
    public final RecordingController presenter;

    public LifecycleDestroyObserver(RecordingController presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            RecordingController recordingController = this.presenter;
            recordingController.getClass();
            return;
        }
        // Run every task queued while the owner was not ready
        while (true) {
            // poll returns null once the queue is empty, which ends the loop. A task that queues
            // another has it run in the same drain, and a task that throws leaves the rest queued.
            Runnable poll = (Runnable) this.presenter.pendingQueue.poll();
            if (poll == null) {
                return;
            }
            poll.run();
        }
    }
}

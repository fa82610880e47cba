/*
 * Broadcast receiver that hands every intent it receives to the recording controller's
 * handleScoState, whatever the intent's action. Which intents arrive depends on the filter it is
 * registered with.
 */
package app.recording;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class RecorderReceiver extends BroadcastReceiver {
    public final RecordingController presenter;

    public RecorderReceiver(RecordingController presenter) {
        this.presenter = presenter;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        presenter.handleScoState(intent);
    }
}

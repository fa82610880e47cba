/*
 * Click listener that reads RecordingListFragment.defaultMode each time a click arrives.
 */
package app.recorder.stt2;

import android.view.View;

public final class ClickHandler implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        int mode = RecordingListFragment.defaultMode;
    }
}

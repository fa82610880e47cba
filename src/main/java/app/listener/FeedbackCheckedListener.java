/*
 * Radio-group listener that copies the newly checked button id into the feedback activity's field
 * l, so the activity always holds the latest choice there.
 */
package app.listener;

import android.widget.RadioGroup;

import com.welnedor.feedbacklib.activity.FeedbackActivity;

public final class FeedbackCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final FeedbackActivity activity;

    public FeedbackCheckedListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        // When the selection is cleared, RadioGroup passes -1, and that value is stored as is.
        this.activity.l = i;
    }
}

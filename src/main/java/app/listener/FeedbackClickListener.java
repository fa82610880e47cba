/*
 * One click listener shared by two screens and chosen by an action code. Code 0 closes the
 * feedback activity held as target. Any other code treats the target as the audio list adapter and
 * sends the clicked row's position, with a flag for edit or delete, to the adapter's filter
 * callback.
 */
package app.listener;

import android.view.View;

import com.welnedor.feedbacklib.activity.FeedbackActivity;
import com.solvavan.superrecorder.R;

import adapters.AudioListAdapter;

public final class FeedbackClickListener implements View.OnClickListener {
    public final Object target;
    public final int action;

    public FeedbackClickListener(Object target, int method) {
        this.action = method;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The target is cast according to action, so building this with a target of the wrong type
        // throws ClassCastException on click.
        switch (this.action) {
            case 0:
                FeedbackActivity feedbackActivity = (FeedbackActivity) this.target;
                feedbackActivity.finish();
                return;
            default:
                AudioListAdapter audioListAdapter = (AudioListAdapter) this.target;
                if (audioListAdapter.getFilter() != null) {
                    // The view must carry its row position as an Integer tag.
                    int position = (Integer) view.getTag();
                    // The flag is 1 for the edit button, 16 for delete and 0 for any other view
                    // id. For example, a delete tap on row 4 calls accept(4, 16).
                    int j = view.getId() == R.id.action_edit ? 1 :
                            view.getId() == R.id.action_delete ? 16 : 0;
                    audioListAdapter.getFilter().accept(position, j);
                }
        }
    }
}

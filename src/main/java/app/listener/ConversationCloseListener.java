/*
 * Click handler for the conversation screen: any click on the view it is attached to calls finish
 * on the activity it was built with, closing that screen.
 */
package app.listener;

import android.view.View;

import com.welnedor.feedbacklib.activity.ConversationActivity;

public final class ConversationCloseListener implements View.OnClickListener {
    public final ConversationActivity activity;

    public ConversationCloseListener(ConversationActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.finish();
    }
}

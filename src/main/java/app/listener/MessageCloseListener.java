/*
 * Click handler for the message screen: any click calls finish on the held activity, closing that
 * screen.
 */
package app.listener;

import android.view.View;

import com.welnedor.feedbacklib.activity.MessageActivity;

public final class MessageCloseListener implements View.OnClickListener {
    public final MessageActivity activity;

    public MessageCloseListener(MessageActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.finish();
    }
}

/*
 * Forwards a row click to the adapter's IntCallback with the position captured at bind time;
 * nothing happens while no listener is set.
 */
package app.feedback.ui;

import android.view.View;

import util.callback.IntCallback;

public final class ConversationClickListener implements View.OnClickListener {

    public final ConversationAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        ConversationAdapter adapter = this.adapter;
        // The listener is read at click time, so one set after binding still receives clicks.
        IntCallback listener = adapter.listener;
		if (listener != null) {
			listener.onIndex(this.position);
		}
    }

    public ConversationClickListener(ConversationAdapter conversationAdapter, int i) {
        this.adapter = conversationAdapter;
        this.position = i;
    }
}

/*
 * Passes an image click to the message adapter's IntCallback with the bound position; without a
 * listener the click is ignored.
 */
package app.feedback.ui;

import android.view.View;

import util.callback.IntCallback;

public final class MessageClickListener implements View.OnClickListener {
	
	public final MessageAdapter adapter;
	public final int position;
	@Override
	public final void onClick(View view) {
		MessageAdapter adapter = this.adapter;
		IntCallback listener = adapter.listener;
		if (listener != null) {
			listener.onIndex(this.position);
		}
	}
	public MessageClickListener(MessageAdapter messageAdapter, int i) {
		this.adapter = messageAdapter;
		this.position = i;
	}
}

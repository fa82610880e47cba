/*
 * Holds a message row's time view plus either the text or the image view, whichever MessageAdapter
 * assigned; the other one stays null.
 */
package app.feedback.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class MessageViewHolder extends RecyclerView.ViewHolder {
	public TextView time;
	public TextView text;
	public ImageView image;
	public MessageViewHolder(View view) {
		super(view);
	}
}

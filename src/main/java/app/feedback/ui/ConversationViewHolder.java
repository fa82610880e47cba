/*
 * Holds the title, message, time and unread marker views that ConversationAdapter assigns right
 * after inflating a row.
 */
package app.feedback.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ConversationViewHolder extends RecyclerView.ViewHolder {
	public TextView title;
	public TextView message;
	public TextView time;
	public View unreadIcon;
	public ConversationViewHolder(View view) {
		super(view);
	}
}

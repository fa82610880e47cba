/*
 * Binds feedback conversations as rows showing a category name, the last message, its date and an
 * unread marker, and reports clicks by position through the inherited listener. conversations,
 * formatter and readTimes must be set before the first layout. The unread state comes from
 * comparing each conversation's timestamp with the read time stored under its title.
 */
package app.feedback.ui;

import app.adapters.MediaUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.audio.ShareDialogHolder;
import com.welnedor.feedbacklib.R;
import com.welnedor.feedbacklib.data.Conversation;

import settings.AppEnvironment;
import feedback.ConversationListCallback;
import feedback.ReadTimeStore;

import java.text.DateFormat;
import java.util.Date;
import java.util.Map;

public final class ConversationAdapter extends ListenerAdapter {
	public ConversationListCallback conversations;
	public ShareDialogHolder formatter;
	public ReadTimeStore readTimes;
	@Override
	public final int getItemCount() {
		return conversations.conversations.size();
	}
	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		ConversationViewHolder cholder = (ConversationViewHolder) holder;
		Conversation conversation = (Conversation) conversations.conversations.get(position);
		if (conversation != null) {
			// The row title comes from formatter.getCategoryName applied to unreadCount.
			cholder.title.setText(formatter.getCategoryName(conversation.unreadCount));
			String lastMessage = conversation.lastMessage;
			// A last message equal to the [img] marker is shown as the localized picture string in
			// square brackets.
			if ("[img]".equals(lastMessage)) {
				Context context = cholder.itemView.getContext();
				cholder.message.setText("[" + context.getString(R.string.picture) + "]");
			} else {
				cholder.message.setText(lastMessage);
			}
			long timestamp = conversation.timestamp;
			// Style 2 is DateFormat.MEDIUM, formatted in the app's configured locale.
			cholder.time.setText(DateFormat.getDateInstance(2, AppEnvironment.getInstance().locale).format(new Date(timestamp)));
			cholder.itemView.setOnClickListener(new ConversationClickListener(this, position));
			// 0 is View.VISIBLE, so the marker shows unless a stored read time covers this
			// timestamp.
			int visibility = 0;
			Map<String, Long> readTimeMap = readTimes.timeMap;
			if (readTimeMap != null) {
				Long readAt = readTimeMap.get(conversation.title);
				// nothing newer than the last read time: hide the unread marker
				if (readAt != null && timestamp <= readAt) {
					// 4 is View.INVISIBLE, which hides the marker but keeps its space. For
					// example, timestamp 1000 with a read time of 1000 hides it, while 1001 shows
					// it.
					visibility = 4;
				}
			}
			cholder.unreadIcon.setVisibility(visibility);
		}
	}
	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup layoutvgroup, int viewType) {
		View inflate = LayoutInflater.from(layoutvgroup.getContext()).inflate(R.layout.layout_conversation_item, layoutvgroup, false);
		ConversationViewHolder cholder = new ConversationViewHolder(inflate);
		cholder.title = (TextView) inflate.findViewById(R.id.tv_title);
		cholder.message = (TextView) inflate.findViewById(R.id.tv_msg);
		cholder.time = (TextView) inflate.findViewById(R.id.tv_time);
		cholder.unreadIcon = inflate.findViewById(R.id.ic_unread);
		ImageView iconView = (ImageView) inflate.findViewById(R.id.icon);
		int iconRes = MediaUtils.getLauncherIconRes(inflate.getContext());
		// A zero id is skipped, which leaves the image the layout defines.
		if (iconRes != 0) {
			iconView.setImageResource(iconRes);
		}
		return cholder;
	}
}

/*
 * Binds a feedback session's messages as chat rows. The view type combines each message's type and
 * side, and onCreateViewHolder maps it to one of four layouts, filling only the views that layout
 * has. Binding shows a date only after a long enough gap since the previous message, then fills
 * either the text or an image loaded through Glide that reports clicks by position.
 */
package app.feedback.ui;

import app.adapters.MediaUtils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.y_2;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.welnedor.feedbacklib.R;

import settings.AppEnvironment;
import feedback.FeedbackSession;
import message.FeedbackMessage;

import java.text.DateFormat;
import java.util.Date;

public final class MessageAdapter extends ListenerAdapter {
	public final FeedbackSession messages;
	/**
	 * Width passed to Glide for every image, computed once from the context in the constructor.
	 */
	public final int imageWidth;
	public MessageAdapter(Context context, FeedbackSession feedbackSession) {
		this.messages = feedbackSession;
		this.imageWidth = (int) y_2.b(context, 1, 160.0f);
	}
	@Override
	public final int getItemCount() {
		return messages.messages.size();
	}
	// view type = content type (16 text, 32 image) | side (1 end, 2 start)
	@Override
	public final int getItemViewType(int position) {
		FeedbackMessage message = (FeedbackMessage) messages.messages.get(position);
		return message.type | message.side;
	}
	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		MessageViewHolder vh = (MessageViewHolder) viewHolder;
		FeedbackMessage msg = (FeedbackMessage) messages.messages.get(position);
		if (msg != null) {
			long timestamp = msg.time;
			FeedbackMessage prev = position > 0 ? (FeedbackMessage) messages.messages.get(position - 1) : null;
			// The first message is compared with 0, so its date shows unless its timestamp is
			// under twelve hours from the epoch.
			long prevTime = prev != null ? prev.time : 0;
			// the date is shown only when 12 hours or more passed since the previous message
			if (Math.abs(timestamp - prevTime) < 43200000L) {
				// 8 is View.GONE, so a hidden date takes no space.
				vh.time.setVisibility(8);
			} else {
				vh.time.setText(DateFormat.getDateInstance(2, AppEnvironment.getInstance().locale).format(new Date(timestamp)));
				vh.time.setVisibility(0);
			}
			int type = msg.type;
			String content = msg.content;
			// Any type other than 16 is treated as an image, and content is used as the load
			// source.
			if (type == 16) {
				TextView textView = vh.text;
				// A holder gets only a text view or an image view, so the other one is null and
				// has to be checked.
				if (textView != null) {
					textView.setText(content);
				}
			} else {
				ImageView imageView = vh.image;
				if (imageView != null) {
					RequestBuilder<Drawable> request = Glide.with(imageView).load(content);
					int width = imageWidth;
					// Integer.MIN_VALUE is Glide's SIZE_ORIGINAL, so the width is fixed while the
					// height keeps the source size.
					RequestBuilder<Drawable> request2 = request.override(width, Integer.MIN_VALUE);
					ImageView targetImageView = vh.image;
					request2.into(targetImageView);
					targetImageView.setOnClickListener(new MessageClickListener(this, position));
				}
			}
		}
	}
	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parentviewgroup, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(parentviewgroup.getContext());
		boolean isText = false;
		boolean isIncoming = false;
		View view;
		// For example, 17 is text 16 combined with end side 1, and 18 is text 16 combined with
		// start side 2. Only start-side rows get the launcher icon.
		if (viewType == 17) {
			isText = true;
			view = inflater.inflate(R.layout.layout_msg_item_text_end, parentviewgroup, false);
		} else if (viewType == 18) {
			isText = true;
			isIncoming = true;
			view = inflater.inflate(R.layout.layout_msg_item_text_start, parentviewgroup, false);
		} else if (viewType != 33) {
			isIncoming = true;
			view = inflater.inflate(R.layout.layout_msg_item_image_start, parentviewgroup, false);
		} else {
			view = inflater.inflate(R.layout.layout_msg_item_image_end, parentviewgroup, false);
		}
		MessageViewHolder vh = new MessageViewHolder(view);
		vh.time = (TextView) view.findViewById(R.id.tv_time);
		if (isText) {
			vh.text = (TextView) view.findViewById(R.id.tv_msg);
		} else {
			vh.image = (ImageView) view.findViewById(R.id.imageView);
		}
		if (isIncoming) {
			ImageView iconView = (ImageView) view.findViewById(R.id.icon);
			int iconRes = MediaUtils.getLauncherIconRes(view.getContext());
			if (iconRes != 0) {
				iconView.setImageResource(iconRes);
			}
		}
		return vh;
	}
}

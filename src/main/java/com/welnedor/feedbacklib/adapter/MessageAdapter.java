/*
 * RecyclerView adapter for a message thread whose rows differ by content kind and side, each pair
 * with its own layout. getItemViewType packs kind and side into one value that onCreateViewHolder
 * decodes. onBindViewHolder fills in text or loads an image, and shows a date header only when the
 * gap to the previous message reaches twelve hours.
 */
package com.welnedor.feedbacklib.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.welnedor.feedbacklib.R;

import config.LocaleConfig;

import java.text.DateFormat;
import java.util.Date;

import holder.ItemClickListener;
import holder.MessageViewHolder;

import model.Message;

import store.MessageList;

public class MessageAdapter extends BaseAdapter {

    public final int imageMaxWidth;
    public final MessageList data;

    public MessageAdapter(Context context, MessageList messages) {
        this.data = messages;
        // 160 dp in pixels, truncated to int; at density 2.0 this is 320. Used as the requested
        // width for loaded images.
        imageMaxWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                160, context.getResources().getDisplayMetrics());
    }

    // view type = kind (16 text, 32 image) | side (1 end, 2 start)
    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = null;
        boolean isStart = false;
        boolean isText = true;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Case order does not matter in Java: default runs only when no case matches, so 34
        // (image, start) and any unknown value get the image-start layout.
        switch (viewType) {
            case 18:
                itemView = inflater.inflate(R.layout.layout_msg_item_text_start, parent, false);
                isStart = true;
                isText = true;
                break;
            default:
                itemView = inflater.inflate(R.layout.layout_msg_item_image_start, parent, false);
                isStart = true;
                isText = false;
                break;
            case 17:
                itemView = inflater.inflate(R.layout.layout_msg_item_text_end, parent, false);
                isStart = false;
                isText = true;
                break;
            case 33:
                itemView = inflater.inflate(R.layout.layout_msg_item_image_end, parent, false);
                isStart = false;
                isText = false;
                break;
        }
        return new MessageViewHolder(itemView, isText, isStart);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MessageViewHolder mHolder = (MessageViewHolder) holder;
        Message message = (Message) data.items.get(position);
        if (null == message) return;
        long currentTimestamp = message.time;
        // Zero stays for the first row or a null previous item, which makes any real timestamp
        // show its date.
        long previousTimestamp = 0;
        if (position > 0) {
            Message previous = (Message) data.items.get(position - 1);
            if (previous != null) previousTimestamp = previous.time;
        }
        // 43200000 ms is 12 hours. The comparison is with the previous list item.
        boolean needShowTime = Math.abs(currentTimestamp - previousTimestamp) >= 43200000L;
        // Visibility is set both ways because holders are recycled; e.g. messages at 09:00 and
        // 20:00 are 11 hours apart, so the date is hidden.
        if (!needShowTime) {
            mHolder.dateView.setVisibility(View.GONE);
        } else {
            DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM, LocaleConfig.getInstance().locale);
            mHolder.dateView.setText(dateFormat.format(new Date(currentTimestamp)));
            mHolder.dateView.setVisibility(View.VISIBLE);
        }
        String content = message.content;
        int type = message.kind;
        // Any kind other than 16 is treated as an image, with the content string used as the load
        // source.
        if (type == 16) {
            // The holder's views follow the layout chosen by view type, so the view that layout
            // does not use may be null.
            if (mHolder.textView != null)
                mHolder.textView.setText(content);
        } else {
            if (mHolder.imageView != null) {
                // Requests the image imageMaxWidth wide at its original height; only image rows
                // get a click listener, tagged 1 with the row position.
                Glide.with(mHolder.imageView)
                    .load(content)
                    .override(imageMaxWidth, Target.SIZE_ORIGINAL)
                    .into(mHolder.imageView);
                mHolder.imageView.setOnClickListener(new ItemClickListener(this, position, 1));
            }

        }
    }

    @Override
    public final int getItemViewType(int position) {
        Message message = (Message) data.items.get(position);
        // E.g. kind 16 with side 2 gives 18, which selects the text-start layout.
        return message.kind | message.side;
    }

    @Override
    public final int getItemCount() {
        return this.data.items.size();
    }
}

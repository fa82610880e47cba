/*
 * RecyclerView adapter that binds a conversation list to rows showing a type label, preview text,
 * a medium date in the configured locale and an unread dot. Labels come from a TypeLabelProvider
 * and read times from the shared ReadStateStore instance, and both are fixed at construction.
 */
package com.welnedor.feedbacklib.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welnedor.feedbacklib.R;
import com.welnedor.feedbacklib.data.Conversation;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import config.LocaleConfig;

import holder.ConversationViewHolder;
import holder.ItemClickListener;

import label.TypeLabelProvider;

import model.TypeLabel;

import store.ConversationList;
import store.ReadStateStore;

public class ConversationAdapter extends BaseAdapter {

    public final TypeLabelProvider typeLabels;
    public final ConversationList data;
    public final ReadStateStore readStates;

    public ConversationAdapter(Context context, ConversationList conversations) {
        this.data = conversations;
        typeLabels = new TypeLabelProvider(context, 17);
        readStates = ReadStateStore.getInstance();
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ConversationViewHolder(inflater.inflate(R.layout.layout_conversation_item, parent, false));
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ConversationViewHolder cHolder = (ConversationViewHolder) holder;
        Conversation conversation = (Conversation) ((ArrayList) data.items).get(position);
        if (null == conversation) return;
        // label matching the conversation type, or the default label
        String title = typeLabels.defaultLabel;
        // Linear scan where the first label whose type matches wins; e.g. type 3 with labels for
        // types 1 and 3 picks the type 3 label.
        for (Object item : (ArrayList) typeLabels.labels) {
            TypeLabel typeLabel = (TypeLabel) item;
            if (conversation.type == typeLabel.type) {
                title = typeLabel.label;
                break;
            }
        }
        cHolder.titleView.setText(title);
        String content = conversation.content;
        // Only the exact placeholder string is replaced, by the localized picture word wrapped in
        // brackets.
        if ("[img]".equals(content)) {
            content = "[" + cHolder.itemView.getContext().getString(R.string.picture) + "]";
        }
        cHolder.contentView.setText(content);
        DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM, LocaleConfig.getInstance().locale);
        cHolder.timeView.setText(dateFormat.format(new Date(conversation.time)));

        // Each bind attaches a fresh listener holding this row's position and the constant 0; the
        // other adapters pass 1 and 2.
        cHolder.itemView.setOnClickListener(new ItemClickListener(this, position, 0));
        // unread
        int visibility = View.INVISIBLE;
        HashMap readTimes = readStates.readTimes;
        Long readTime;
        // Short-circuit order matters: the map lookup runs only when the map exists, and the time
        // comparison runs only with a non-null read time. Unread means no map, no entry, or a
        // conversation newer than its read time: time 5000 with read time 4000 shows the dot,
        // while equal times hide it.
        if (readTimes == null
                || (readTime = (Long) readTimes.get(conversation.id)) == null
                || conversation.time > readTime) {
            visibility = View.VISIBLE;
        }
        cHolder.unreadView.setVisibility(visibility);
    }

    @Override
    public final int getItemCount() {
        return ((ArrayList) this.data.items).size();
    }

}

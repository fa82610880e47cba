/*
 * onCreate builds a ConversationListCallback with empty lists and a handler, adds this activity as
 * a listener, and gives the list to the adapter with a formatter and the read-time store. The
 * layout is built in code, with a button above the list. Each resume redraws the rows and asks for
 * the list again; onChanged redraws them once a result arrives. Tapping a row opens
 * MessageActivity with that conversation.
 */
package com.welnedor.feedbacklib.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.audio.ShareDialogHolder;
import app.feedback.ui.ConversationAdapter;
import app.listener.ConversationCloseListener;

import com.welnedor.feedbacklib.R;
import com.welnedor.feedbacklib.data.Conversation;

import feedback.ConversationListCallback;
import feedback.FeedbackListener;
import feedback.ReadTimeStore;

import java.util.ArrayList;

/**
 * The list of feedback conversations, newest state fetched on every resume; a row opens its
 * messages, and read times decide which rows show the unread marker.
 */
public class ConversationActivity extends AppCompatActivity implements FeedbackListener {
    public ConversationListCallback conversations;
    public ConversationAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the list object and the adapter are built.
        FeedbackActivity.initEnvironment(this);
        conversations = new ConversationListCallback();
        conversations.conversations = new ArrayList();
        conversations.listeners = new ArrayList();
        // Handler() with no arguments binds to the current thread's looper, which is the main
        // thread in onCreate.
        conversations.handler = new Handler();
        // FeedbackListener gives this activity its onChanged entry point.
        conversations.listeners.add(this);
        adapter = new ConversationAdapter();
        adapter.conversations = conversations;
        adapter.formatter = new ShareDialogHolder(this);
        adapter.readTimes = ReadTimeStore.getInstance();
        // index is the row's position in conversations.conversations, and each item there is cast
        // to Conversation.
        adapter.listener = index -> {
            Intent intent = new Intent(this, MessageActivity.class);
            intent.putExtra("conversation", (Conversation) conversations.conversations.get(index));
            startActivity(intent);
        };
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Button back = new Button(this);
        back.setText(R.string.feedback_history);
        // ConversationCloseListener handles the click on this button.
        back.setOnClickListener(new ConversationCloseListener(this));
        root.addView(back);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        root.addView(list);
        setContentView(root);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read times may have moved while a conversation was open.
        adapter.notifyDataSetChanged();
        // Asks for the list path with no parameters; the reply comes back later, not within this
        // call.
        conversations.requestGet("/v1.0/feedback/list/", null);
    }

    /** The fetched conversation count. */
    @Override
    public void onChanged(Object object) {
        // The argument is not used, so the whole list is redrawn.
        adapter.notifyDataSetChanged();
    }
}

/*
 * The conversation from the intent feeds a FeedbackSession that is both the list's data source and
 * this screen's listener. The session's fetcher task is posted in onResume and removed in onPause,
 * so polling runs only between the two. Typed text is posted through the session's request manager
 * and shown at once. Picked pictures go to imageSaver on a worker thread. Every change the session
 * reports redraws the list and scrolls to its end.
 */
package com.welnedor.feedbacklib.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.DispatchHolder;
import app.feedback.ui.MessageAdapter;
import app.image2.ImageSaver;
import app.listener.MessageCloseListener;

import com.welnedor.feedbacklib.R;
import com.welnedor.feedbacklib.data.Conversation;

import feedback.FeedbackListener;
import feedback.FeedbackSession;
import feedback.MessageTimeCallback;

import io.grpc.xds.x1_2;

import java.util.TreeMap;

import message.FeedbackMessage;

/**
 * The messages of one feedback conversation (extra "conversation"), polled every 15 s while shown;
 * text and pictures are appended to it, and a tapped picture opens full screen.
 */
public class MessageActivity extends AppCompatActivity implements FeedbackListener {
    /** The conversation shown. */
    public FeedbackSession presenter;
    /** Shows presenter's messages. */
    public MessageAdapter adapter;
    /**
     * Scrolled to the last item after each change in onChanged.
     */
    public RecyclerView listView;
    public EditText inputView;
    public ImageSaver imageSaver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FeedbackActivity.initEnvironment(this);
        Conversation conversation = getIntent().getParcelableExtra("conversation");
        // A missing extra gives a session with a null title; Conversation's constructor stores the
        // feed id in title, so that id is what the session gets.
        presenter = new FeedbackSession(conversation == null ? null : conversation.title);
        // Registered here so the session's changes reach onChanged.
        presenter.listener = this;
        adapter = new MessageAdapter(this, presenter);
        adapter.listener = new DispatchHolder(this, 0);
        imageSaver = new ImageSaver(this);
        imageSaver.listener = new x1_2(this, 0);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Button back = new Button(this);
        back.setText(R.string.feedback_history);
        back.setOnClickListener(new MessageCloseListener(this));
        root.addView(back);
        listView = new RecyclerView(this);
        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.setAdapter(adapter);
        // Height 0 with weight 1 makes the list take all the height the back button and the input
        // bar leave.
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        LinearLayout bar = new LinearLayout(this);
        inputView = new EditText(this);
        // Weight 1 at width 0 gives the input field whatever width the two buttons leave.
        bar.addView(inputView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        Button picture = new Button(this);
        picture.setText(R.string.picture);
        // Request code 1 is the only one onActivityResult acts on.
        picture.setOnClickListener(v -> startActivityForResult(new Intent("android.provider.action.PICK_IMAGES"), 1));
        bar.addView(picture);
        Button send = new Button(this);
        send.setText(R.string.send);
        send.setOnClickListener(v -> sendText());
        bar.addView(send);
        root.addView(bar);
        setContentView(root);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MultiTaskRunnable kind 5 fetches the messages and posts itself again 15 s later.
        presenter.fetcher.handler.post(presenter.fetcher.requestQueue);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removing the pending task stops the repeating fetch while the screen is hidden; onResume
        // posts it again.
        presenter.fetcher.handler.removeCallbacks(presenter.fetcher.requestQueue);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick can return a null intent, so data is checked before its URI is read.
        Uri uri = data == null ? null : data.getData();
        if (requestCode == 1 && resultCode == RESULT_OK && uri != null) {
            // imageSaver's message 1 runs on a new thread so copying the picture does not block
            // the UI.
            new Thread(() -> imageSaver.onMessage(1, 0, 0, uri)).start();
        }
    }

    /** Appends the typed text, as x1_2.onImageSaved appends a picture. */
    public final void sendText() {
        String text = inputView.getText().toString().trim();
        // Blank or whitespace-only input sends nothing, and the field is left as typed.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        inputView.setText("");
        // Called on every send, before requestManager is read.
        presenter.initRequestManager();
        MessageTimeCallback callback = presenter.requestManager;
        TreeMap fields = new TreeMap();
        fields.put("feed_id", callback.conversationId);
        fields.put("content", text);
        // The local copy is stamped with the device clock.
        FeedbackMessage message = new FeedbackMessage(1, System.currentTimeMillis(), 16, text);
        callback.requestPost("/v1.0/feedback/append_feed/", fields, null);
        // The key is read after requestPost returns, so it is whatever requestCode holds once this
        // post is issued.
        callback.pendingRequests.put(callback.requestCode, message);
        // The message is listed at once, before any answer from the server.
        presenter.addMessage(message);
    }

    /** A message index, or -1 when the whole list changed. */
    @Override
    public void onChanged(Object object) {
        // A single index and -1 are handled alike: the whole list is redrawn.
        adapter.notifyDataSetChanged();
        // On an empty list no scroll is made, since the last position would be -1.
        if (adapter.getItemCount() > 0) {
            listView.scrollToPosition(adapter.getItemCount() - 1);
        }
    }
}

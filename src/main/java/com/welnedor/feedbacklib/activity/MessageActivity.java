package com.welnedor.feedbacklib.activity;

import androidx.appcompat.app.AppCompatActivity;

import app.feedback.ui.MessageAdapter;
import feedback.FeedbackSession;

/**
 * The messages of one feedback conversation. Only the members its listeners use are here; nothing
 * in the built code starts it.
 */
public class MessageActivity extends AppCompatActivity {
    /** The conversation shown. */
    public FeedbackSession presenter;
    /** Shows presenter's messages. */
    public MessageAdapter adapter;
}

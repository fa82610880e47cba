package com.welnedor.feedbacklib.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The list of feedback conversations. Only what its close listener uses is here; nothing in the
 * built code starts it.
 */
public class ConversationActivity extends AppCompatActivity {
}

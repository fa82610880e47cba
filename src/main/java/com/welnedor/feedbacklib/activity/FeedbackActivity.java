package com.welnedor.feedbacklib.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.audio.ShareDialogHolder;
import app.feedback.FeedbackCategory;
import app.image2.ImageSaver;
import app.listener.FeedbackCheckedListener;
import app.listener.FeedbackClickListener;
import app.network.MarkdownRenderer;

import com.welnedor.feedbacklib.R;
import com.welnedor.feedbacklib.data.Conversation;

import feedback.FeedbackListener;
import feedback.FeedbackPostCallback;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.TreeMap;

import settings.AppEnvironment;
import util.DeviceUtils;

/**
 * The new-feedback screen: a category (checked radio id), text and attached pictures, posted to the
 * feedback host. A posted feedback opens its conversation; the history button lists them all.
 */
public class FeedbackActivity extends AppCompatActivity implements FeedbackListener {
    /** Checked category radio id, -1 when none (FeedbackCheckedListener). */
    public int l = -1;
    /** Paths of the attached pictures, in the order added. */
    public final ArrayList<String> imagePaths = new ArrayList<>();
    /** Holds one thumbnail per attached picture. */
    public ViewGroup pictureContainer;
    /** Opens the tapped thumbnail in PreviewPictureActivity. */
    public final View.OnClickListener pictureClickListener = new app.listener.ActionClickListener(this, 0);
    public EditText contentView;
    public ImageSaver imageSaver;

    /**
     * The feedback host's settings the requests read (AppEnvironment): the device id as user id,
     * the host from the "feedback.base_url" setting, the read-time folder, the picture root and the date locale.
     * Set once, by whichever feedback screen opens first.
     */
    public static void initEnvironment(Context context) {
        AppEnvironment env = AppEnvironment.getInstance();
        if (env.userId != null) {
            return;
        }
        Context app = context.getApplicationContext();
        env.contextRef = new WeakReference<>(app);
        env.baseUrl = System.getProperty("feedback.base_url", "https://api.feedback.example");
        env.urlSuffix = "";
        env.unPostFeedback = app.getSharedPreferences("feedback", Context.MODE_PRIVATE).getBoolean("un_post_feedback", false);
        env.setDataDir(new File(app.getFilesDir(), "feedback"));
        env.setRootDir(new File(app.getFilesDir(), "feedback"));
        env.getDataDir().mkdirs();
        env.userId = DeviceUtils.getDeviceId(app);
        // The message and conversation lists format their dates in this locale (the app's own when chosen).
        if (env.locale == null) {
            env.locale = app.getResources().getConfiguration().getLocales().get(0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initEnvironment(this);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Button back = new Button(this);
        back.setText(android.R.string.cancel);
        back.setOnClickListener(new FeedbackClickListener(this, 0));
        root.addView(back);
        RadioGroup categories = new RadioGroup(this);
        // Radio ids are the category ids, so l is the category posted.
        for (FeedbackCategory category : (ArrayList<FeedbackCategory>) new ShareDialogHolder(this).source) {
            RadioButton button = new RadioButton(this);
            button.setId(category.id);
            button.setText(category.name);
            categories.addView(button);
        }
        categories.setOnCheckedChangeListener(new FeedbackCheckedListener(this));
        root.addView(categories);
        contentView = new EditText(this);
        contentView.setHint(R.string.feedback_content_hint);
        root.addView(contentView);
        HorizontalScrollView scroll = new HorizontalScrollView(this);
        pictureContainer = new LinearLayout(this);
        scroll.addView(pictureContainer);
        root.addView(scroll);
        Button addPicture = new Button(this);
        addPicture.setText(R.string.picture);
        addPicture.setOnClickListener(v -> startActivityForResult(new Intent("android.provider.action.PICK_IMAGES"), 1));
        root.addView(addPicture);
        Button submit = new Button(this);
        submit.setText(R.string.feedback_submit);
        submit.setOnClickListener(v -> submit());
        root.addView(submit);
        Button history = new Button(this);
        history.setText(R.string.feedback_history);
        history.setOnClickListener(v -> startActivity(new Intent(this, ConversationActivity.class)));
        root.addView(history);
        setContentView(root);
        imageSaver = new ImageSaver(this);
        imageSaver.listener = new MarkdownRenderer((Object) this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri uri = data == null ? null : data.getData();
        if (requestCode == 1 && resultCode == RESULT_OK && uri != null) {
            // Message 1 copies the picture off the main thread; message 2 comes back on it.
            new Thread(() -> imageSaver.onMessage(1, 0, 0, uri)).start();
        }
    }

    /** Posts category, text and pictures; a picture-only feedback is listed as "[img]". */
    public final void submit() {
        String content = contentView.getText().toString().trim();
        if (l == -1 || (TextUtils.isEmpty(content) && imagePaths.isEmpty())) {
            Toast.makeText(this, R.string.feedback_content_hint, Toast.LENGTH_SHORT).show();
            return;
        }
        FeedbackPostCallback callback = new FeedbackPostCallback();
        callback.category = l;
        callback.lastReply = TextUtils.isEmpty(content) ? "[img]" : content;
        callback.listener = this;
        TreeMap fields = new TreeMap();
        fields.put("category", String.valueOf(l));
        fields.put("content", content);
        TreeMap files = new TreeMap();
        ArrayList<File> images = new ArrayList<>();
        for (String path : imagePaths) {
            images.add(new File(path));
        }
        files.put("image", images);
        AppEnvironment env = AppEnvironment.getInstance();
        // Kept until the post succeeds (FeedbackPostCallback clears it).
        env.unPostFeedback = true;
        getSharedPreferences("feedback", Context.MODE_PRIVATE).edit().putBoolean("un_post_feedback", true).apply();
        callback.requestPost("/v1.0/feedback/add_feed/", fields, files);
    }

    /** The posted conversation, or null when the post failed. */
    @Override
    public void onChanged(Object object) {
        if (isFinishing()) {
            return;
        }
        if (object == null) {
            Toast.makeText(this, R.string.net_error, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(this, MessageActivity.class);
        intent.putExtra("conversation", (Conversation) object);
        startActivity(intent);
        finish();
    }
}

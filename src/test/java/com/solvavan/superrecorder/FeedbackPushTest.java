package com.solvavan.superrecorder;

import static com.solvavan.superrecorder.TestUi.find;
import static com.solvavan.superrecorder.TestUi.text;
import static com.solvavan.superrecorder.TestUi.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import com.google.firebase.messaging.RemoteMessage;
import com.solvavan.superrecorder.testhost.LocalHosts;
import com.welnedor.feedbacklib.activity.FeedbackActivity;
import com.welnedor.feedbacklib.activity.MessageActivity;
import app.onlinetask.TaskManagerBase;
import app.push.PushManager;
import app.task3.RecordTask;
import app.tracking.MessageDispatcher;
import com.welnedor.push.service.MessagingService;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.util.TreeMap;
import javax.imageio.ImageIO;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import message.FeedbackMessage;
import settings.AppEnvironment;
import singleton.AppSingleton;

/** Jobs 30 (feedback conversation with pictures) and 31 (push messages). */
@RunWith(AppTestRunner.class)
public class FeedbackPushTest {
    static {
        LocalHosts.start(); // before the app's classes read their hosts
    }

    @Before
    public void newApp() {
        AppEnvironment.getInstance().userId = null; // the feedback screens set their host up again for this test's app
    }

    static void click(Activity screen, int label) {
        TestUi.tap(text(screen.getWindow().getDecorView(), screen.getString(label)));
    }

    /** The feedback screen (Home, settings, its feedback row) with a category checked, some text and a 2x1 PNG picked as its picture. */
    static FeedbackActivity feedback(String content) throws Exception {
        TestUi.tap(SettingsTest.settingsFromHome().findViewById(R.id.setting_feedback));
        FeedbackActivity screen = SettingsTest.opened(FeedbackActivity.class);
        View root = screen.getWindow().getDecorView();
        TestUi.tap(find(root, v -> v instanceof RadioButton));
        ((EditText) find(root, v -> v instanceof EditText)).setText(content);
        pickPicture(screen, 2, 1);
        waitFor(() -> !screen.imagePaths.isEmpty());
        return screen;
    }

    /** Taps the screen's picture button and answers the picker with a PNG of that size. */
    static void pickPicture(Activity screen, int width, int height) throws Exception {
        File png = new File(screen.getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", out);
        }
        click(screen, R.string.picture);
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        shadowOf(screen).getNextStartedActivity(); // the picker
    }

    /** The conversation's reply about a picture of this size, once shown. */
    static TextView reply(MessageActivity conversation, String size) {
        return waitFor(() -> find(conversation.listView, v -> v instanceof TextView && v.isShown()
                && ((TextView) v).getText().toString().startsWith("Thanks, we received your picture")
                && ((TextView) v).getText().toString().contains(size + " PNG")));
    }

    /**
     * A feedback with a picture reaches the feedback host and its conversation opens with the reply; a picture sent
     * in that conversation takes the host's time, and the next poll shows the host's reply to it.
     */
    @Test
    public void feedbackAndConversationPicturesGetReplies() throws Exception {
        FeedbackActivity screen = feedback("crash on stop");
        click(screen, R.string.feedback_submit);
        Intent opened = waitFor(() -> shadowOf(screen).getNextStartedActivity());
        MessageActivity conversation = Robolectric.buildActivity(MessageActivity.class, opened).setup().get();
        reply(conversation, "2x1");
        assertFalse(screen.getSharedPreferences("feedback", Context.MODE_PRIVATE).getBoolean("un_post_feedback", true));

        int before = conversation.presenter.messages.size();
        pickPicture(conversation, 3, 2);
        FeedbackMessage sent = waitFor(() -> conversation.presenter.messages.size() > before ? (FeedbackMessage) conversation.presenter.messages.get(before) : null);
        waitFor(() -> conversation.presenter.pendingMessages.isEmpty());
        assertEquals(0, sent.time % 1000); // the host's time, in whole seconds
        reply(conversation, "3x2");
        // The messages are seconds apart, so only the first one shows its date.
        for (int i = 0; i < conversation.listView.getChildCount(); i++) {
            View row = conversation.listView.getChildAt(i);
            int position = conversation.listView.getChildAdapterPosition(row);
            assertEquals("date of message " + position, position == 0, row.findViewById(R.id.tv_time).isShown());
        }
    }

    /** A post the host does not take stays on the screen, with the unposted flag kept. */
    @Test
    public void refusedFeedbackStaysUnposted() throws Exception {
        FeedbackActivity screen = feedback("crash on stop");
        AppEnvironment.getInstance().baseUrl = LocalHosts.start() + "/offline"; // no feedback host there
        click(screen, R.string.feedback_submit);
        waitFor(() -> screen.getString(R.string.net_error).equals(String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));
        assertFalse(screen.isFinishing());
        assertTrue(screen.getSharedPreferences("feedback", Context.MODE_PRIVATE).getBoolean("un_post_feedback", false));
    }

    /** The start sets the push SDK up once per process (App.onCreate); each test has a new app. */
    static void pushSetUp(Application app) {
        if (AppSingleton.getInstance().context != app) {
            PushManager.initPushManager(app);
        }
    }

    static Bundle push(String id, String notification) {
        Bundle extras = new Bundle();
        extras.putString("google.message_id", "0:" + id);
        extras.putString("scm.msg_id", id);
        extras.putString("scm.notification", notification);
        return extras;
    }

    /** A push message delivered to the service shows a notification whose tap opens its link. */
    @Test
    public void pushMessageShowsNotificationThatOpensLink() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        pushSetUp(app);
        Robolectric.setupService(MessagingService.class).onMessageReceived(new RemoteMessage(push("news-7",
                "{\"title\":\"New in 7\",\"content\":\"Summaries\",\"link\":\"https://example.org/news/7\"}")));
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = waitFor(() -> shadowOf(nm).getAllNotifications().isEmpty() ? null : shadowOf(nm).getAllNotifications().get(0));
        assertEquals("New in 7", shown.extras.getString(Notification.EXTRA_TITLE));
        assertTrue(nm.getNotificationChannel(shown.getChannelId()).shouldVibrate()); // its vibration pattern reaches the user
        shown.contentIntent.send();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.org/news/7", opened.getDataString());
    }

    /** A message without an id or an expired one shows nothing; a message whose tap is the app's own (clickAction 1) opens the launcher. */
    @Test
    public void pushWithoutIdOrExpiredIsDroppedAndAppTapOpensLauncher() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        pushSetUp(app);
        MessagingService service = Robolectric.setupService(MessagingService.class);
        Bundle noId = push("none-0", "{\"title\":\"No id\",\"content\":\"dropped\"}");
        noId.remove("scm.msg_id");
        service.onMessageReceived(new RemoteMessage(noId));
        Bundle expired = push("old-1", "{\"title\":\"Old\",\"content\":\"gone\"}");
        expired.putString("scm.expire_time", String.valueOf(System.currentTimeMillis() - 60000));
        service.onMessageReceived(new RemoteMessage(expired));
        service.onMessageReceived(new RemoteMessage(push("app-2", "{\"title\":\"Open\",\"content\":\"the app\",\"clickAction\":1,\"link\":\"https://example.org\"}")));
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = waitFor(() -> shadowOf(nm).getAllNotifications().isEmpty() ? null : shadowOf(nm).getAllNotifications().get(0));
        assertEquals(1, shadowOf(nm).getAllNotifications().size());
        assertEquals("Open", shown.extras.getString(Notification.EXTRA_TITLE));
        shown.contentIntent.send();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** A task whose next state has no manager does not move on, and stays with the manager that holds it. */
    @Test
    public void taskWithNoNextManagerStaysQueued() {
        TaskManagerBase queue = new TaskManagerBase() {
            @Override
            public void startPending() {
            }

            @Override
            public void cancelTask(RecordTask task) {
            }
        };
        RecordTask task = new RecordTask("t-1", new TreeMap<>(), null, "talk", null, null, 0L);
        queue.addTask(task);
        assertFalse(new MessageDispatcher().redirect(queue, task));
        assertTrue(queue.tasks.contains(task));
    }
}

/*
 * Robolectric tests of the app's start path. A fresh MainActivity is built for a launcher or
 * shortcut action and must finish. The test then takes the activity it started and builds that one
 * in turn. Whether the first-run guide or Home comes up depends on the "open_app_times" count in
 * the "superrecorder" prefs. The helpers idle the main looper after setup so that posted work
 * settles before any assertion.
 */
package com.solvavan.superrecorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import app.audio4.AppPaths;
import app.files.FilesFragment;
import app.files.ToolsFragment;
import app.media.PrefsStore;
import com.solvavan.superrecorder.activity.GuideActivity;
import com.solvavan.superrecorder.activity.HomeActivity;
import consent.ConsentState;
import java.time.Duration;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The start: App, the launcher MainActivity, consent, the first-run guide, Home with its tabs, the quick-recorder shortcuts. */
@RunWith(AppTestRunner.class)
public class StartTest {
    /**
     * Also called in the middle of a test to stand in for a restart: the in-memory counter and the
     * prefs holder are cleared, but the stored prefs survive.
     */
    @Before
    public void freshProcess() {
        // The launch counter and the prefs holder are process singletons; each test is a new process.
        AppPaths.INSTANCE.openCount = 0;
        PrefsStore.instance = null;
    }

    static void openedBefore() {
        // commit() writes synchronously, so the next launch reads a count of 1 and goes to Home;
        // without it the launch shows the guide.
        RuntimeEnvironment.getApplication().getSharedPreferences("superrecorder", 0).edit().putInt("open_app_times", 1).commit();
    }

    static <T extends Activity> T start(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        // Five seconds of looper time let delayed posts from onCreate/onResume run before the
        // caller looks at views.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        return activity;
    }

    static Intent launch(String action) {
        // Drops earlier queued starts so the activity read afterwards is the one this MainActivity
        // started.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        MainActivity main = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).setAction(action));
        // MainActivity only routes to another screen, so it must already be finishing once setup
        // is done.
        assertTrue(main.isFinishing());
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void launcherAsksConsentThenHomeShowsFilesAndToolsTabs() {
        openedBefore();
        Intent home = launch(Intent.ACTION_MAIN);
        assertEquals(Boolean.TRUE, ConsentState.consentLiveData.getValue());
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // A plain launcher start carries the quick-recorder flag as false.
        assertFalse(home.getBooleanExtra("k_a_recorder", false));
        // A lookup of an unknown task id returns null, which shows the summary database opens
        // without failing.
        assertNull(ai.summary.api.AiSummary.getDatabase().findByTaskId("none")); // the summary DB App started opens

        HomeActivity activity = start(HomeActivity.class, home);
        Fragment files = activity.getSupportFragmentManager().findFragmentByTag("home_0");
        assertTrue(files instanceof FilesFragment && files.isVisible());
        // The tab click commits a fragment transaction, and the idle on the next line lets it run
        // before the lookup by tag.
        activity.findViewById(R.id.tab_tools).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment tools = activity.getSupportFragmentManager().findFragmentByTag("home_1");
        assertTrue(tools instanceof ToolsFragment && tools.isVisible() && files.isHidden());
    }

    @Test
    public void guideOnFirstStartOnlyThenHome() {
        Intent guide = launch(Intent.ACTION_MAIN);
        assertEquals(GuideActivity.class.getName(), guide.getComponent().getClassName());

        GuideActivity activity = start(GuideActivity.class, guide);
        ViewGroup dots = activity.findViewById(R.id.indexGroup);
        // One dot per guide page, three in all; the first is selected on open.
        assertEquals(3, dots.getChildCount());
        assertTrue(dots.getChildAt(0).isSelected());
        View next = activity.findViewById(R.id.nextView);
        // Checks that the next button shows the next_step text.
        ScreensTest.words(next.getRootView(), R.id.nextView, R.string.next_step);
        next.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(dots.getChildAt(1).isSelected() && !dots.getChildAt(0).isSelected());
        next.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // The third click is on the last page, so the guide finishes instead of paging.
        next.performClick();
        assertTrue(activity.isFinishing());
        // The guide's last page opens Home and, for a user without pro, the pro offer on top of it.
        assertEquals("com.welnedor.billing.GuideProActivity", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // Started activities are read in the order they were queued: the pro offer first, then
        // Home.
        assertEquals(HomeActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        freshProcess(); // the next start of the app: the stored count says it was opened before
        // The count stored by the first launch makes this second start skip the guide.
        assertEquals(HomeActivity.class.getName(), launch(Intent.ACTION_MAIN).getComponent().getClassName());
    }

    @Test
    public void recorderShortcutLandsOnHomeAskingForTheMic() {
        openedBefore();
        Intent home = launch("android.intent.action.RECORDER");
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(home.getBooleanExtra("k_quack_recorder", false));
        assertEquals("shortcut", home.getStringExtra("k_quick_recorder_source"));
        HomeActivity activity = start(HomeActivity.class, home);
        // The shortcut source passed in the intent extra reaches Home's controller.
        assertEquals("shortcut", activity.homeController.entrySource);
        // The record button was pressed for the user: with no mic permission yet, the mic is asked for (request 8).
        assertTrue(shadowOf(activity).getLastRequestedPermission().requestCode == 8 && activity.permissionDenied);
    }

    @Test
    public void shortcutsPublishedOncePerVersion() {
        openedBefore();
        launch(Intent.ACTION_MAIN);
        ShortcutManager manager = RuntimeEnvironment.getApplication().getSystemService(ShortcutManager.class);
        List<ShortcutInfo> shortcuts = manager.getDynamicShortcuts();
        assertEquals(2, shortcuts.size());
        // Dynamic shortcuts come back in no guaranteed order, so each one is picked by its id.
        ShortcutInfo recorder = shortcuts.get(0).getId().equals("recorder") ? shortcuts.get(0) : shortcuts.get(1);
        ShortcutInfo myAudio = shortcuts.get(0) == recorder ? shortcuts.get(1) : shortcuts.get(0);
        assertEquals("android.intent.action.RECORDER", recorder.getIntent().getAction());
        assertEquals("my_audio", myAudio.getId());
        assertEquals("android.intent.action.MYAUDIO", myAudio.getIntent().getAction());
        // The my-audio action also lands on Home.
        assertEquals(HomeActivity.class.getName(), launch("android.intent.action.MYAUDIO").getComponent().getClassName());

        // With the shortcuts removed, another launch of the same version publishes none again.
        manager.removeAllDynamicShortcuts();
        launch(Intent.ACTION_MAIN);
        assertTrue(manager.getDynamicShortcuts().isEmpty());
    }
}

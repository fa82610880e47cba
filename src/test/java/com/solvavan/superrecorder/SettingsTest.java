package com.solvavan.superrecorder;

import static com.solvavan.superrecorder.TestUi.dialogView;
import static com.solvavan.superrecorder.TestUi.find;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.widget.RatingBar;
import app.dispatch.TaskRunnable2;
import app.rating.RatingHelper;
import com.solvavan.superrecorder.activity.AboutTranslationActivity;
import com.solvavan.superrecorder.activity.AddWidgetActivity;
import com.solvavan.superrecorder.activity.MoreAppActivity;
import com.solvavan.superrecorder.activity.STTModelActivity;
import com.solvavan.superrecorder.appwidget.RecorderWidgetProvider;
import com.solvavan.superrecorder.testhost.LocalHosts;
import com.solvavan.superrecorder.view.SettingsItemView;
import com.welnedor.android.app.activity.BillActivity;
import com.welnedor.android.app.activity.PacketActivity;
import com.welnedor.billing.GuideProActivity;
import com.welnedor.billing.ProfessionalActivity;
import com.welnedor.feedbacklib.activity.FeedbackActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import app.audio2.AudioRecordItem;
import app.audio4.AudioManager2;
import app.audio4.TokenStore;
import app.dialog.PasswordSetupDialog;
import app.files.FilesFragment;
import app.media.PrefsStore;
import app.recorder.source.AudioRecordingManager;
import app.recorder.source.SourceModeConfig;
import app.recorder.source.SourceModeRegistry;
import com.dotacamp.ratelib.RateDialogActivity;
import com.solvavan.superrecorder.activity.AboutUsActivity;
import com.solvavan.superrecorder.activity.AudioPlayActivity;
import com.solvavan.superrecorder.activity.HomeActivity;
import com.solvavan.superrecorder.activity.PasswordManagerActivity;
import com.solvavan.superrecorder.activity.SettingActivity;
import com.solvavan.superrecorder.activity.WebActivity;
import com.solvavan.superrecorder.helper.recorder.RecordSourceAxis$Internal;
import com.solvavan.superrecorder.helper.recorder.RecordSourceAxis$Mic;
import java.io.File;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job 28 settings and its rows, 27 password lock, 29 about, web page and rate, 5 the widget screen. */
@RunWith(AppTestRunner.class)
public class SettingsTest {
    /** Before the first app start: its classes read their hosts once (see CloudSttTest). */
    @BeforeClass
    public static void hosts() {
        LocalHosts.start();
    }

    static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /** The output format picked on the settings screen is the one the recorder names its file with. */
    @Test
    public void outputFormatPickedIsTheRecordersExtension() {
        SettingActivity screen = open(SettingActivity.class);
        screen.findViewById(R.id.setting_out_format).performClick();
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        list.performItemClick(list.getChildAt(4), 4, 4);
        assertEquals("WAV", screen.outFormatItem.valueView.getText().toString());
        assertEquals(".wav", io.grpc.xds.x1_2.extensionFor(PrefsStore.getInstance().prefs.getInt("out_format_index", 3)));
    }

    /** Night picked on the theme row is the mode the app then draws in, and the start applies it again. */
    @Test
    public void themePickedIsTheAppsNightMode() {
        SettingActivity screen = open(SettingActivity.class);
        screen.findViewById(R.id.settings_theme).performClick();
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        list.performItemClick(list.getChildAt(2), 2, 2);
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals(2, PrefsStore.getInstance().prefs.getInt("theme_index", 0));
        assertEquals(screen.getString(R.string.night), screen.themeItem.valueView.getText().toString());
    }

    /** The microphone picked on the settings screen becomes the recorder's source mode. */
    @Test
    public void microphonePickedIsTheRecordersSourceMode() {
        SettingActivity screen = open(SettingActivity.class);
        TestUi.waitFor(() -> screen.sourceConfig);
        screen.findViewById(R.id.setting_mic_source).performClick();
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        list.performItemClick(list.getChildAt(3), 3, 3); // BOTTOM
        SourceModeRegistry modes = AudioRecordingManager.getInstance().audioBuffer;
        int bottom = SourceModeConfig.toSourceMode(RecordSourceAxis$Mic.BOTTOM, RecordSourceAxis$Internal.OFF, screen.getRecordChannel());
        TestUi.waitFor(() -> modes.currentMode == bottom);
        assertEquals(screen.getString(R.string.recorder_mode_bottom), screen.micSourceItem.valueView.getText().toString());
    }

    static void typePin(String pin) {
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText field = find(dialogView(), v -> v instanceof EditText);
        field.setText(pin);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger's tap: only on a shown, enabled view with a size. */
    static void tap(View view) {
        TestUi.waitFor(() -> view.isShown() && view.isEnabled() && view.getWidth() > 0 && view.getHeight() > 0);
        view.performClick();
    }

    static Intent next() {
        return TestUi.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    static <T extends Activity> T opened(Class<T> screen) {
        Intent intent = next();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The start's Home, then its settings button. */
    static SettingActivity settingsFromHome() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View button = TestUi.waitFor(() -> home.findViewById(R.id.settings));
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ; // what Home started on its own
        tap(button);
        return opened(SettingActivity.class);
    }

    /** The screen rows open their screens; pro and remove-ads send an unpaid user to the pro guide. */
    @Test
    public void rowsOpenTheirScreens() {
        SettingActivity settings = settingsFromHome();
        Object[][] rows = {{R.id.setting_feedback, FeedbackActivity.class}, {R.id.setting_app_widget, AddWidgetActivity.class},
                {R.id.setting_language_model, STTModelActivity.class}, {R.id.setting_more_app, MoreAppActivity.class},
                {R.id.settings_about_us, AboutUsActivity.class}, {R.id.setting_professional, GuideProActivity.class},
                {R.id.setting_remove_ads, GuideProActivity.class}};
        for (Object[] row : rows) {
            tap(settings.findViewById((Integer) row[0]));
            opened((Class<? extends Activity>) row[1]);
        }
    }

    /** Privacy and terms open the web screen on their pages; share offers the app's store link. */
    @Test
    public void pageRowsOpenTheirPagesAndShareSendsTheStoreLink() {
        SettingActivity settings = settingsFromHome();
        for (int[] row : new int[][]{{R.id.settings_privacy, R.string.privacy_policy}, {R.id.settings_terms, R.string.terms_of_service}}) {
            tap(settings.findViewById(row[0]));
            WebActivity web = opened(WebActivity.class);
            WebView page = TestUi.find(web.getWindow().getDecorView(), v -> v instanceof WebView);
            assertEquals(web.getIntent().getStringExtra("url"), shadowOf(page).getLastLoadedUrl());
            assertEquals(settings.getString(row[1]), web.getIntent().getStringExtra("title"));
        }
        tap(settings.findViewById(R.id.setting_share_app));
        Intent share = next().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=" + settings.getPackageName()));
    }

    /** About, reached from settings, lists the translation plan on its translation row. */
    @Test
    public void aboutShowsTheTranslators() {
        SettingActivity settings = settingsFromHome();
        tap(settings.findViewById(R.id.settings_about_us));
        AboutUsActivity about = opened(AboutUsActivity.class);
        tap(about.findViewById(R.id.btnTranslation));
        AboutTranslationActivity translation = opened(AboutTranslationActivity.class);
        tap(TestUi.text(translation.getWindow().getDecorView(), translation.getString(R.string.translation_description)));
    }

    /** Picks stars in the rate stand-in's dialog and presses OK. */
    static void rate(float stars) {
        RateDialogActivity dialog = opened(RateDialogActivity.class);
        android.app.AlertDialog shown = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        ((RatingBar) TestUi.find(shown.getWindow().getDecorView(), v -> v instanceof RatingBar)).setRating(stars);
        tap(shown.getButton(DialogInterface.BUTTON_POSITIVE));
        TestUi.waitFor(dialog::isFinishing);
    }

    /** Rating from settings and from about: five stars run the app's in-app review (TaskRunnable2 13), two do not. */
    @Test
    public void fiveStarsRunTheAppsReviewTwoDoNot() {
        SettingActivity settings = settingsFromHome();
        int[] reviews = {0};
        for (int stars : new int[]{2, 5}) {
            tap(settings.findViewById(R.id.setting_rate_us));
            RatingHelper helper = RatingHelper.getInstance();
            Runnable review = helper.callback;
            assertEquals(13, ((TaskRunnable2) review).getKind());
            helper.callback = () -> { reviews[0]++; review.run(); }; // seen, then run as the app set it
            rate(stars);
        }
        assertEquals(1, reviews[0]);
        tap(settings.findViewById(R.id.settings_about_us));
        AboutUsActivity about = opened(AboutUsActivity.class);
        tap(about.findViewById(R.id.btnRate));
        Runnable review = RatingHelper.getInstance().callback;
        RatingHelper.getInstance().callback = () -> { reviews[0]++; review.run(); };
        rate(5);
        assertEquals(2, reviews[0]);
    }

    /** The widget row opens the widget screen; its add button asks the launcher to pin the recorder widget. */
    @Test
    public void widgetAddButtonPinsTheRecorderWidget() {
        AppWidgetManager widgets = AppWidgetManager.getInstance(RuntimeEnvironment.getApplication());
        shadowOf(widgets).setRequestPinAppWidgetSupported(true); // a launcher that pins
        SettingActivity settings = settingsFromHome();
        tap(settings.findViewById(R.id.setting_app_widget));
        AddWidgetActivity screen = opened(AddWidgetActivity.class);
        ComponentName provider = new ComponentName(screen, RecorderWidgetProvider.class);
        assertEquals(0, widgets.getAppWidgetIds(provider).length);
        tap(screen.findViewById(R.id.addLayout));
        assertEquals(1, widgets.getAppWidgetIds(provider).length);
    }

    /** A pro user: packets ask for the sign-in first, then open with the bill list; pro opens the pro page. */
    @Test
    public void paidRowsOpenPacketsBillsAndPro() throws Exception {
        try {
            CloudSttTest.pro();
            SettingActivity settings = settingsFromHome();
            tap(settings.findViewById(R.id.setting_stt_packet));
            CloudSttTest.signIn(next());
            tap(settings.findViewById(R.id.setting_stt_packet));
            opened(PacketActivity.class);
            tap(settings.findViewById(R.id.settings_bill_list));
            opened(BillActivity.class);
            tap(settings.findViewById(R.id.setting_professional));
            assertEquals(ProfessionalActivity.class.getName(), next().getComponent().getClassName());
        } finally {
            new CloudSttTest().unpaid();
        }
    }

    /** Noise suppressor, automatic gain and low-battery pause set what the recorder loads; the level picked is the one it pauses at. */
    @Test
    public void recordingSwitchesSetWhatTheRecorderReads() {
        SettingActivity settings = settingsFromHome();
        AudioRecordingManager recorder = AudioRecordingManager.getInstance();
        tap(((SettingsItemView) settings.findViewById(R.id.setting_noise_suppressor)).switchView);
        tap(((SettingsItemView) settings.findViewById(R.id.setting_automatic_gain)).switchView);
        tap(((SettingsItemView) settings.findViewById(R.id.setting_power_low)).switchView);
        assertTrue(recorder.stopping);
        assertFalse(recorder.recordingStarted);
        assertTrue(recorder.paused);
        tap(settings.findViewById(R.id.setting_power_low));
        ListView levels = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        levels.performItemClick(levels.getChildAt(0), 0, 0);
        assertEquals("20%", settings.powerLowItem.valueView.getText().toString());
        assertEquals(0, PrefsStore.getInstance().prefs.getInt("power_low_index", 1));
    }

    /**
     * The password is set from a recording's lock entry; opening the recording asks for it (a wrong one is refused). The
     * lock dialog's settings link opens the password screen, where it is changed after the current one is given.
     */
    @Test
    public void passwordSetFromTheListAndChangedFromTheLockDialog() throws Exception {
        TestUi.forgetSingletons();
        TokenStore.instance = null;
        File memo = TestUi.addRecording("Memo.wav", 1000, t -> true);
        Robolectric.setupContentProvider(LibraryTest.EmptyMediaStore.class, "media"); // Robolectric's own refuses unknown rows
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        FilesFragment files = TestUi.waitFor(() -> (FilesFragment) home.getSupportFragmentManager().findFragmentByTag("home_0"));
        AudioRecordItem item = AudioManager2.getInstance().getItemAt(0);
        assertEquals(memo.getPath(), item.audio.getPath());

        // The list's rows have no room on Home yet (issue 22), so their menu's lock entry (8) and their tap (10) go in
        // as the row hands them on.
        files.accept(0, 8); // no password yet, so it is set first (twice), then the recovery question
        typePin("1234");
        typePin("1234");
        View setup = dialogView();
        EditText question = find(setup, v -> v instanceof EditText);
        question.setText("pet");
        ((EditText) find(setup, v -> v instanceof EditText && v != question)).setText("rex");
        tap(find(setup, v -> v instanceof Button));
        TestUi.waitFor(item::isProcessing);

        while (shadowOf(home).getNextStartedActivity() != null) ; // what Home started on its own
        files.accept(0, 10);
        AlertDialog unlock = (AlertDialog) ShadowDialog.getLatestDialog();
        typePin("9999");
        assertTrue(unlock.isShowing());
        typePin("1234");
        assertEquals(AudioPlayActivity.class.getName(), next().getComponent().getClassName());

        files.accept(0, 10);
        tap(dialogView().findViewById(R.id.tv_set_password));
        PasswordManagerActivity manager = opened(PasswordManagerActivity.class);
        tap(manager.findViewById(R.id.btn_email));
        typePin("1234");
        typePin("5678");
        typePin("5678");
        // A fresh load from the stored file gives the new password.
        TokenStore.instance = null;
        TokenStore reloaded = TokenStore.getInstance();
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(new int[]{5, 6, 7, 8}, reloaded.decodeIndices());
        assertEquals("rex", reloaded.extra);
    }
}

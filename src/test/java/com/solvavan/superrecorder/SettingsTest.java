package com.solvavan.superrecorder;

import static com.solvavan.superrecorder.TestUi.dialogView;
import static com.solvavan.superrecorder.TestUi.find;
import static com.solvavan.superrecorder.TestUi.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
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
import android.os.SystemClock;
import android.view.MotionEvent;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import app.audio4.TokenStore;
import app.media.PrefsStore;
import app.util2.AppUtils;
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
import java.util.Locale;
import languages.Language;
import localization.LanguageCatalog;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 28 settings and its rows, 27 password lock, 29 about, web page and rate, 5 the widget screen: each from Home by taps. */
@RunWith(AppTestRunner.class)
public class SettingsTest {
    /** Before the first app start: its classes read their hosts once (see CloudSttTest). */
    @BeforeClass
    public static void hosts() {
        LocalHosts.start();
    }

    static Intent next() {
        return TestUi.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** The screen the app started last, checked to be this one, run up as the host runs it. */
    static <T extends Activity> ActivityController<T> started(Class<T> screen) {
        Intent intent = next();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup();
    }

    static <T extends Activity> T opened(Class<T> screen) {
        return started(screen).get();
    }

    /** The start's Home, then its settings button: the settings screen it opens. */
    static ActivityController<SettingActivity> settingsScreenFromHome() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View button = TestUi.waitFor(() -> home.findViewById(R.id.settings));
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ; // what Home started on its own
        tap(button);
        return started(SettingActivity.class);
    }

    static SettingActivity settingsFromHome() {
        return settingsScreenFromHome().get();
    }

    /** The row at index of the shown dialog's list, tapped (the list takes the touch, as on screen). */
    private static void pick(int index) {
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        TestUi.touch(list, TestUi.waitFor(() -> list.getChildAt(index)));
    }

    /** Waits until the row shows this value. */
    private static void showsValue(SettingActivity settings, int row, String value) {
        SettingsItemView item = settings.findViewById(row);
        TestUi.waitFor(() -> value.contentEquals(item.valueView.getText()) && item.valueView.isShown());
    }

    /** The output format picked on the settings screen is the one the recorder names its file with. */
    @Test
    public void outputFormatPickedIsTheRecordersExtension() {
        SettingActivity settings = settingsFromHome();
        tap(settings.findViewById(R.id.setting_out_format));
        pick(4);
        showsValue(settings, R.id.setting_out_format, "WAV");
        assertEquals(".wav", io.grpc.xds.x1_2.extensionFor(PrefsStore.getInstance().prefs.getInt("out_format_index", 3)));
    }

    /** Night picked on the theme row is the mode the app then draws in, and the start applies it again. */
    @Test
    public void themePickedIsTheAppsNightMode() {
        ActivityController<SettingActivity> screen = settingsScreenFromHome();
        tap(screen.get().findViewById(R.id.settings_theme));
        pick(2);
        // the new mode draws the screen again: the new one shows it
        TestUi.waitFor(() -> screen.get().getString(R.string.night).contentEquals(
                ((SettingsItemView) screen.get().findViewById(R.id.settings_theme)).valueView.getText()) && screen.get().findViewById(R.id.settings_theme).isShown());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals(2, PrefsStore.getInstance().prefs.getInt("theme_index", 0));
    }

    /** The interface language picked on its row is the one the next screen opened is shown in. */
    @Test
    public void languagePickedIsTheNextScreensLocale() {
        Locale before = Locale.getDefault(); // the app sets the JVM's default too
        try {
            SettingActivity settings = settingsFromHome();
            tap(settings.findViewById(R.id.settings_language));
            pick(1); // the first language the app ships, after "follow system"
            Language first = (Language) LanguageCatalog.getInstance().getEntries()[0];
            Locale picked = new Locale(first.language, first.country);
            showsValue(settings, R.id.settings_language, picked.getDisplayName(picked));
            tap(settings.findViewById(R.id.settings_about_us));
            AboutUsActivity about = opened(AboutUsActivity.class);
            assertEquals(picked, about.getResources().getConfiguration().getLocales().get(0));
        } finally {
            Locale.setDefault(before);
            TestUi.forgetSingletons(); // the next test's start reads its own settings
        }
    }

    /** The microphone picked on the settings screen becomes the recorder's source mode. */
    @Test
    public void microphonePickedIsTheRecordersSourceMode() {
        SettingActivity settings = settingsFromHome();
        SettingsItemView mic = settings.findViewById(R.id.setting_mic_source);
        TestUi.waitFor(() -> mic.valueView.getText().length() > 0); // the recorder's current source, once loaded
        // its volume (a new user's 1.0) reads on the label before the slider is moved
        TestUi.waitFor(() -> "100%".contentEquals(settings.leftVolumeText.getText()) && settings.leftVolumeText.isShown());
        tap(mic);
        pick(3); // BOTTOM
        showsValue(settings, R.id.setting_mic_source, settings.getString(R.string.recorder_mode_bottom));
        SourceModeRegistry modes = AudioRecordingManager.getInstance().audioBuffer;
        int bottom = SourceModeConfig.toSourceMode(RecordSourceAxis$Mic.BOTTOM, RecordSourceAxis$Internal.OFF, settings.getRecordChannel());
        TestUi.waitFor(() -> modes.currentMode == bottom);
    }

    static final int[] KEYS = {R.id.num_0, R.id.num_1, R.id.num_2, R.id.num_3, R.id.num_4, R.id.num_5, R.id.num_6, R.id.num_7,
            R.id.num_8, R.id.num_9};

    /** Types the pin on the shown password dialog's keypad, each key showing its digit, and taps its OK. */
    static void typePin(String pin) {
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        for (char digit : pin.toCharArray()) {
            View key = dialogView().findViewById(KEYS[digit - '0']);
            assertTrue(digit + " shown on its key", find(key, v -> v instanceof android.widget.TextView && v.isShown() && v.getWidth() > 0
                    && String.valueOf(digit).contentEquals(((android.widget.TextView) v).getText())) != null);
            tap(key);
        }
        tap(d.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** The screen rows open their screens; pro and remove-ads send an unpaid user to the pro guide. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the equalizer's presets drawn
    public void rowsOpenTheirScreens() {
        SettingActivity settings = settingsFromHome();
        Object[][] rows = {{R.id.setting_feedback, FeedbackActivity.class}, {R.id.setting_app_widget, AddWidgetActivity.class},
                {R.id.setting_language_model, STTModelActivity.class}, {R.id.setting_more_app, MoreAppActivity.class},
                {R.id.settings_translate, AboutTranslationActivity.class}, {R.id.setting_professional, GuideProActivity.class},
                {R.id.setting_remove_ads, GuideProActivity.class}};
        for (Object[] row : rows) {
            tap(settings.findViewById((Integer) row[0]));
            opened((Class<? extends Activity>) row[1]);
        }
        tap(settings.findViewById(R.id.setting_equalizer)); // its sheet, closed by its word
        android.app.Dialog equalizer = ShadowDialog.getLatestDialog();
        ScreensTest.words(dialogView(), R.id.close_button, R.string.close_button);
        // the presets read on their chips, and the one tapped (its gains now the sliders') shows apart
        android.widget.TextView voice = TestUi.text(dialogView(), settings.getString(R.string.eq_preset_voice));
        android.widget.TextView bass = TestUi.text(dialogView(), settings.getString(R.string.eq_preset_bass));
        tap(voice);
        ScreensTest.readable(dialogView(), voice, bass);
        assertNotEquals(ScreensTest.colour(voice), ScreensTest.colour(bass));
        tap(dialogView().findViewById(R.id.close_button));
        TestUi.waitFor(() -> !equalizer.isShowing());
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

    /** The version row shows the running version and asks the recorder host for a newer one: there is none, and it says so. */
    @Test
    public void versionRowChecksForAnUpdate() {
        SettingActivity settings = settingsFromHome();
        showsValue(settings, R.id.setting_version, "v" + App.Companion.getVersionName());
        tap(settings.findViewById(R.id.setting_version));
        TestUi.waitFor(() -> settings.getString(R.string.no_new_version_tip).equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * About, reached from settings, leads to the translation page: its title, description and the call to join the
     * translation plan show. The code names no translators, so the page lists none.
     */
    @Test
    public void aboutShowsTheTranslationPage() {
        SettingActivity settings = settingsFromHome();
        tap(settings.findViewById(R.id.settings_about_us));
        AboutUsActivity about = opened(AboutUsActivity.class);
        tap(about.findViewById(R.id.btnTranslation));
        AboutTranslationActivity translation = opened(AboutTranslationActivity.class);
        for (int line : new int[]{R.string.translation_title, R.string.translation_description, R.string.join_translation_plan}) {
            TestUi.waitFor(() -> {
                View shown = TestUi.text(translation.getWindow().getDecorView(), translation.getString(line));
                return shown != null && shown.isShown() && shown.getHeight() > 0;
            });
        }
    }

    /** Picks stars in the rate stand-in's dialog and taps OK; the dialog's screen closes. */
    static void rate(float stars) {
        RateDialogActivity dialog = opened(RateDialogActivity.class);
        android.app.AlertDialog shown = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        ((RatingBar) TestUi.find(shown.getWindow().getDecorView(), v -> v instanceof RatingBar)).setRating(stars);
        tap(shown.getButton(DialogInterface.BUTTON_POSITIVE));
        TestUi.waitFor(dialog::isFinishing);
    }

    /** Watches the review the app handed the rate dialog (TaskRunnable2 13 on this screen): counts its runs, then runs it. */
    private static void countReviews(int[] reviews) {
        RatingHelper helper = RatingHelper.getInstance();
        Runnable review = helper.callback;
        assertEquals(13, ((TaskRunnable2) review).getKind());
        helper.callback = () -> { reviews[0]++; review.run(); };
    }

    /** Rating from settings and from about: the stand-in answers five stars by running the app's in-app review, two not. */
    @Test
    public void fiveStarsRunTheAppsReviewTwoDoNot() {
        SettingActivity settings = settingsFromHome();
        int[] reviews = {0};
        for (int stars : new int[]{2, 5}) {
            tap(settings.findViewById(R.id.setting_rate_us));
            countReviews(reviews);
            rate(stars);
        }
        assertEquals(1, reviews[0]);
        tap(settings.findViewById(R.id.settings_about_us));
        AboutUsActivity about = opened(AboutUsActivity.class);
        tap(about.findViewById(R.id.btnRate));
        countReviews(reviews);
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

    /** The tone row: an unpaid user's pick leads to the pro page and is not kept; a paid user's pick shows on the row and is kept. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "h900dp") // a phone's height: the dialog's buttons below its seven tones
    public void tonePickedIsKeptForAPaidUserOnly() {
        try {
            for (boolean paid : new boolean[]{false, true}) {
                if (paid) TestUi.buyPro();
                SettingActivity settings = settingsFromHome();
                tap(settings.findViewById(R.id.setting_sound_effect));
                AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
                pick(3);
                tap(dialog.findViewById(R.id.app_alert_positive_btn));
                if (!paid) {
                    String page = next().getComponent().getClassName();
                    assertTrue(page, page.equals(GuideProActivity.class.getName()) || page.equals(ProfessionalActivity.class.getName()));
                    assertEquals(0, PrefsStore.getInstance().prefs.getInt("sound_touch_index", 0));
                }
            }
            // the next settings screen shows the pick again
            showsValue(settingsFromHome(), R.id.setting_sound_effect, RuntimeEnvironment.getApplication().getString(R.string.harpy));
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
        assertTrue(recorder.noiseSuppressor);
        assertFalse(recorder.automaticGain);
        assertTrue(recorder.pauseOnPowerLow);
        // the row's middle is its switch: the levels open from its title
        TestUi.touch(settings.findViewById(R.id.setting_power_low), settings.findViewById(R.id.setting_power_low).findViewById(R.id.title));
        pick(0);
        showsValue(settings, R.id.setting_power_low, "20%");
        assertEquals(0, PrefsStore.getInstance().prefs.getInt("power_low_index", 1));
    }

    /**
     * The password is set from a recording's lock entry in its row menu; tapping the locked row asks for it (a wrong
     * one is refused). The lock dialog's settings link opens the password screen, where it is changed after the current
     * one is given; the locked row then opens with the new one. After a new start the first lock dialog's "Forgot
     * password" asks the recovery question.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "h2000dp") // every row of the list on screen
    public void passwordSetFromTheListAndChangedFromTheLockDialog() throws Exception {
        TestUi.forgetSingletons();
        TokenStore.instance = null;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_AUDIO", "android.permission.RECORD_AUDIO");
        File memo = LibraryTest.recording("Memo", 1000);
        Robolectric.setupContentProvider(LibraryTest.EmptyMediaStore.class, "media"); // Robolectric's own refuses unknown rows
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestUi.rowMenu(home, memo, R.string.lock_audio); // no password yet, so it is set first (twice), then the recovery question
        ScreensTest.words(dialogView(), R.id.num_b, R.string.delete);
        tap(dialogView().findViewById(R.id.num_9));
        tap(dialogView().findViewById(R.id.num_b)); // the 9 taken off again
        typePin("1234");
        typePin("1234");
        View setup = dialogView();
        EditText question = find(setup, v -> v instanceof EditText);
        question.setText("pet");
        ((EditText) find(setup, v -> v instanceof EditText && v != question)).setText("rex");
        tap(find(setup, v -> v instanceof Button));
        File locked = new File(AppUtils.getPublicMusicDir(), ".lock/.nomedia/Memo.wav");
        TestUi.waitFor(() -> locked.exists() && !memo.exists());

        while (shadowOf(home).getNextStartedActivity() != null) ; // what Home started on its own
        tap(TestUi.row(home, locked));
        AlertDialog unlock = (AlertDialog) ShadowDialog.getLatestDialog();
        typePin("9999");
        assertTrue(unlock.isShowing());
        typePin("1234");
        assertEquals(AudioPlayActivity.class.getName(), next().getComponent().getClassName());

        tap(TestUi.row(home, locked));
        tap(dialogView().findViewById(R.id.tv_set_password));
        PasswordManagerActivity manager = opened(PasswordManagerActivity.class);
        tap(manager.findViewById(R.id.btn_email));
        typePin("1234");
        typePin("5678");
        typePin("5678");
        tap(TestUi.row(home, locked));
        typePin("5678");
        assertEquals(AudioPlayActivity.class.getName(), next().getComponent().getClassName());
        // After a new start (the store loads the stored file afresh) the first lock dialog offers the recovery question.
        TokenStore.instance = null;
        tap(TestUi.row(home, locked));
        shadowOf(Looper.getMainLooper()).idle();
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL));
        TestUi.waitFor(() -> TestUi.text(dialogView(), "pet"));
        // That load gives the new password and keeps the recovery answer.
        TokenStore reloaded = TokenStore.getInstance();
        assertArrayEquals(new int[]{5, 6, 7, 8}, reloaded.decodeIndices());
        assertEquals("rex", reloaded.extra);
    }
}

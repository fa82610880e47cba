package com.solvavan.superrecorder;

import static com.solvavan.superrecorder.TestUi.dialogView;
import static com.solvavan.superrecorder.TestUi.find;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job 28 settings, 27 password lock, 29 about, web page and rate. */
@RunWith(AppTestRunner.class)
public class SettingsTest {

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

    /** About's privacy row opens the web page screen on the policy's address. */
    @Test
    public void aboutPrivacyOpensTheWebPage() {
        AboutUsActivity about = open(AboutUsActivity.class);
        about.findViewById(R.id.btnPrivacy).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        WebActivity web = Robolectric.buildActivity(WebActivity.class, next).setup().get();
        WebView page = TestUi.find(web.getWindow().getDecorView(), v -> v instanceof WebView);
        assertEquals(next.getStringExtra("url"), shadowOf(page).getLastLoadedUrl());
        assertTrue(next.getStringExtra("url").contains("privacy"));
    }

    static void typePin(String pin) {
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText field = find(dialogView(), v -> v instanceof EditText);
        field.setText(pin);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Changing the password asks for the current one (a wrong one is refused) and stores the new one. */
    @Test
    public void passwordChangeNeedsTheCurrentOne() {
        TokenStore store = TokenStore.getInstance();
        shadowOf(Looper.getMainLooper()).idle();
        PasswordSetupDialog.savePassword(store, new int[]{1, 2, 3, 4}, "pet", "rex");
        shadowOf(Looper.getMainLooper()).idle();
        PasswordManagerActivity screen = open(PasswordManagerActivity.class);
        screen.findViewById(R.id.btn_email).performClick();
        AlertDialog unlock = (AlertDialog) ShadowDialog.getLatestDialog();
        typePin("9999");
        assertTrue(unlock.isShowing());
        typePin("1234");
        assertTrue(!unlock.isShowing());
        typePin("5678");
        typePin("5678");
        // A fresh load from the stored file gives the new password.
        TokenStore.instance = null;
        TokenStore reloaded = TokenStore.getInstance();
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(new int[]{5, 6, 7, 8}, reloaded.decodeIndices());
        assertEquals("rex", reloaded.extra);
    }

    /** About's rate row opens the rate dialog. */
    @Test
    public void aboutRateOpensTheRateDialog() {
        AboutUsActivity screen = open(AboutUsActivity.class);
        screen.findViewById(R.id.btnRate).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RateDialogActivity.class.getName(), next.getComponent().getClassName());
    }

    /** A password set from the list's lock locks the row; opening it asks, a wrong one is refused, the right one opens it. */
    @Test
    public void lockFromTheListAsksForThePasswordBeforeOpening() throws Exception {
        TestUi.forgetSingletons();
        TokenStore.instance = null;
        File memo = TestUi.addRecording("Memo.wav", 1000, t -> true);
        Robolectric.setupContentProvider(LibraryTest.EmptyMediaStore.class, "media"); // Robolectric's own refuses unknown rows
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        FilesFragment files = TestUi.waitFor(() -> (FilesFragment) home.getSupportFragmentManager().findFragmentByTag("home_0"));
        AudioRecordItem item = AudioManager2.getInstance().getItemAt(0);
        assertEquals(memo.getPath(), item.audio.getPath());

        files.accept(0, 8); // the row's lock: no password yet, so it is set first (twice), then the recovery question
        typePin("1234");
        typePin("1234");
        View setup = dialogView();
        EditText question = find(setup, v -> v instanceof EditText);
        question.setText("pet");
        ((EditText) find(setup, v -> v instanceof EditText && v != question)).setText("rex");
        find(setup, v -> v instanceof Button).performClick();
        TestUi.waitFor(item::isProcessing);

        while (shadowOf(home).getNextStartedActivity() != null) ; // what Home started on its own
        files.accept(0, 10); // open
        AlertDialog unlock = (AlertDialog) ShadowDialog.getLatestDialog();
        typePin("9999");
        assertTrue(unlock.isShowing());
        assertNull(shadowOf(home).getNextStartedActivity());
        typePin("1234");
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(AudioPlayActivity.class.getName(), opened.getComponent().getClassName());
    }
}

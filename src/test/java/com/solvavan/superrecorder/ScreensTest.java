package com.solvavan.superrecorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import app.audio2.AudioRecordItem;
import app.audio4.AppPaths;
import app.audio4.InitRequests;
import app.audio4.AudioManager2;
import app.media.PrefsStore;
import com.android.billingclient.api.BillingClient;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.solvavan.superrecorder.activity.HomeActivity;
import com.solvavan.superrecorder.testhost.LocalHosts;
import com.welnedor.billing.BaseProfessionalActivity;
import com.welnedor.billing.ProfessionalActivity;
import com.welnedor.billing.ProfessionalActivityB;
import com.welnedor.billing.ProfessionalActivityD;
import com.solvavan.superrecorder.activity.SignActivity;
import com.solvavan.superrecorder.view.SettingsItemView;
import java.io.File;
import java.time.Duration;
import kotlin.jvm.internal.i_2;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Each screen reached by taps from Home, drawn as a device draws it, shows its controls and its data. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreensTest {
    static {
        LocalHosts.start(); // before the app's classes read their hosts
    }

    final Application app = RuntimeEnvironment.getApplication();
    File lecture;

    @Before
    public void twoRecordings() throws Exception {
        AppPaths.INSTANCE.openCount = 0;
        PrefsStore.instance = null;
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_AUDIO", "android.permission.RECORD_AUDIO");
        lecture = TestUi.addRecording("Lecture.wav", 3000, t -> true);
        TestUi.addRecording("Memo.wav", 2000, t -> true);
    }

    @After
    public void unpaid() {
        BillingClient.testReset();
        i_2.v0(null, null);
        FirebaseRemoteConfig.testSetValue("pro_page_version", null);
        TestUi.forgetSingletons();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); // the app drops a second tap within 500 ms
    }

    /** Draws the window that holds root, and asserts that each view is shown, has a size and is not blank there. */
    static void shows(View root, View... views) {
        idle();
        Bitmap drawn = drawn(root);
        for (View v : views) {
            assertNotNull(v);
            String name = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : v.toString();
            Rect r = new Rect();
            assertTrue(name + " shown", v.isShown() && v.getGlobalVisibleRect(r) && r.width() > 0 && r.height() > 0);
            int first = drawn.getPixel(r.left, r.top);
            // one colour all over is blank unless it differs from what lies around the view
            int around = r.left > 0 ? drawn.getPixel(r.left - 1, r.top) : r.right < drawn.getWidth() ? drawn.getPixel(r.right, r.top)
                    : r.top > 0 ? drawn.getPixel(r.left, r.top - 1) : Color.WHITE;
            boolean marked = first != around && Color.alpha(first) > 0;
            for (int x = r.left; x < r.right && !marked; x++) {
                for (int y = r.top; y < r.bottom && !marked; y++) marked = drawn.getPixel(x, y) != first;
            }
            assertTrue(name + " not blank", marked);
        }
    }

    static View id(Activity screen, int id) {
        return screen.findViewById(id);
    }

    /** Asserts that each control (id, word) under root shows its word: its own text, or a label's laid over or beside it. */
    static void words(View root, int... idWord) {
        idle();
        for (int i = 0; i < idWord.length; i += 2) {
            View control = root.findViewById(idWord[i]);
            String word = root.getResources().getString(idWord[i + 1]);
            Rect at = new Rect();
            assertTrue(word + " control shown", control.isShown() && control.getGlobalVisibleRect(at));
            at.inset(-4, -4);
            assertNotNull(word, TestUi.find(root, v -> v instanceof TextView && word.contentEquals(((TextView) v).getText())
                    && v.isShown() && v.getWidth() > 0 && v.getHeight() > 0 && Rect.intersects(at, visible(v))));
        }
    }

    static Rect visible(View v) {
        Rect r = new Rect();
        v.getGlobalVisibleRect(r);
        return r;
    }

    /** The colour drawn just inside v's start edge, halfway down. */
    static int colour(View v) {
        Rect r = visible(v);
        return drawn(v).getPixel(r.left + 2, r.centerY());
    }

    /** The window that holds root, drawn. */
    static Bitmap drawn(View root) {
        View window = root.getRootView();
        Bitmap drawn = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(drawn));
        return drawn;
    }

    /** The toolbar's back icon draws as an arrow (its quarter points empty, where a round blob is filled). */
    static void backArrow(Toolbar bar) {
        View back = TestUi.find(bar, v -> v instanceof android.widget.ImageButton);
        shows(back, back);
        Rect icon = new Rect(bar.getNavigationIcon().getBounds());
        int[] at = new int[2];
        back.getLocationInWindow(at);
        icon.offset(at[0] + (back.getWidth() - icon.width()) / 2 - icon.left, at[1] + (back.getHeight() - icon.height()) / 2 - icon.top);
        Bitmap drawn = drawn(bar);
        int ground = drawn.getPixel(at[0] + 1, at[1] + 1);
        assertEquals(ground, drawn.getPixel(icon.left + icon.width() / 4, icon.top + icon.height() / 4));
        assertEquals(ground, drawn.getPixel(icon.left + icon.width() * 3 / 4, icon.top + icon.height() * 3 / 4));
        assertNotEquals(ground, drawn.getPixel(icon.centerX(), icon.centerY()));
    }

    /** Once the plans show, no shown text says they are loading. */
    static void notLoading(View root) {
        idle();
        String loading = root.getResources().getString(R.string.loading);
        assertNull(TestUi.find(root, v -> v.isShown() && v instanceof TextView && loading.contentEquals(((TextView) v).getText())));
    }

    /** A finger's tap (down, up) in the middle of v, once it is shown, enabled and of some size. */
    static void tap(View v) {
        TestUi.waitFor(() -> v.isShown() && v.isEnabled() && v.getWidth() > 0 && v.getHeight() > 0);
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** The list row (a RecyclerView's child) that shows this text. */
    static View row(View root, String text) {
        View v = TestUi.waitFor(() -> TestUi.text(root, text));
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** The row of the dialog's list that shows this text, the list scrolled to it as a finger does. */
    static View menuRow(String text) {
        RecyclerView list = TestUi.waitFor(() -> TestUi.find(TestUi.dialogView(), v -> v instanceof RecyclerView));
        for (int i = 0; TestUi.text(list, text) == null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            idle();
        }
        return row(list, text);
    }

    /** The screen the last tap started, as the system starts it. */
    @SuppressWarnings("unchecked")
    <T extends Activity> T opened() {
        Intent intent = TestUi.waitFor(() -> shadowOf(app).getNextStartedActivity());
        assertNotNull("a screen of the app: " + intent, intent.getComponent());
        try {
            T screen = (T) Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
            idle();
            return screen;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    HomeActivity home() {
        StartTest.openedBefore();
        HomeActivity home = StartTest.start(HomeActivity.class, StartTest.launch(Intent.ACTION_MAIN));
        row(home.getWindow().getDecorView(), "Lecture");
        return home;
    }

    @Test
    public void homeShowsBothRecordingsTheRecordButtonTheTabsAndTheTools() {
        HomeActivity home = home();
        View window = home.getWindow().getDecorView();
        shows(window, id(home, R.id.btn_center), id(home, R.id.tab_files), id(home, R.id.tab_tools), row(window, "Lecture"),
                row(window, "Memo"), id(home, R.id.settings), id(home, R.id.tv_search), id(home, R.id.iv_sort), id(home, R.id.v_import));
        words(window, R.id.settings, R.string.settings, R.id.tv_search, R.string.search, R.id.iv_filter, R.string.select_tag,
                R.id.iv_sort, R.string.sort, R.id.v_import, R.string.import_audio, R.id.iv_cloud_sync, R.string.cloud_sync,
                R.id.iv_trash_entry, R.string.trash_box, R.id.upgrade_stt, R.string.offline_stt_model_downlaod, R.id.cloud_sync_btn,
                R.string.cloud_sync, R.id.tab_files, R.string.files, R.id.tab_tools, R.string.tools, R.id.btn_center, R.string.rec);
        words(row(window, "Lecture"), R.id.ic_item_more, R.string.more);
        int selected = colour(id(home, R.id.tab_files)), other = colour(id(home, R.id.tab_tools));
        assertNotEquals(selected, other);

        tap(id(home, R.id.tab_tools));
        assertEquals(selected, colour(id(home, R.id.tab_tools)));
        assertEquals(other, colour(id(home, R.id.tab_files)));
        RecyclerView tools = home.findViewById(R.id.rv_file_tools);
        shows(window, tools.getChildAt(1), tools.getChildAt(2), tools.getChildAt(3), tools.getChildAt(4));
        words(tools, R.id.fl_pro, R.string.upgrade_pro, R.id.fl_stt, R.string.voice_change);
    }

    @Test
    public void playerShowsItsControlsAndTheTranscriptScreens() throws Exception {
        AudioRecordItem item = TestUi.waitFor(() -> AudioManager2.getInstance().allItems.stream()
                .filter(i -> i.audio.getPath().equals(lecture.getPath())).findFirst().orElse(null));
        TestUi.addTranscript(item, "17,0,1200:hello there", "17,1200,2800:second line");
        HomeActivity home = home();
        tap(row(home.getWindow().getDecorView(), "Lecture"));
        Activity player = opened();
        shows(player.getWindow().getDecorView(), id(player, R.id.menuShareView), id(player, R.id.progress), id(player, R.id.mark),
                id(player, R.id.skip_silence), id(player, R.id.noise_reduction), id(player, R.id.ab_repeat), id(player, R.id.add_speed),
                id(player, R.id.playerBanner));
        words(player.getWindow().getDecorView(), R.id.mark, R.string.mark, R.id.skip_silence, R.string.skip_silence_on,
                R.id.noise_reduction, R.string.noise_reduction, R.id.ab_repeat, R.string.ab_repeat_play, R.id.menuShareView, R.string.share,
                R.id.menuMoreView, R.string.more);

        TabLayout tabs = player.findViewById(R.id.tabLayout);
        tap(tabs.getTabAt(1).view); // online: the offer of an unpaid user
        View online = TestUi.waitFor(() -> TestUi.find(player.getWindow().getDecorView(), v -> v.getId() == R.id.btn_pay && v.isShown()));
        shows(online, online);

        tap(tabs.getTabAt(2).view); // offline: the transcript, and its editor from the toolbar
        shows(player.getWindow().getDecorView(), row(player.getWindow().getDecorView(), "second line"));
        words(player.getWindow().getDecorView(), R.id.menuEditView, R.string.edit);
        tap(id(player, R.id.menuEditView));
        Activity editor = opened();
        RecyclerView lines = TestUi.waitFor(() -> TestUi.find(editor.getWindow().getDecorView(), v -> v instanceof RecyclerView
                && v.isShown() && ((RecyclerView) v).getChildCount() > 1));
        shows(editor.getWindow().getDecorView(), id(editor, R.id.action_back), id(editor, R.id.contentStt), id(editor, R.id.contentLrc),
                id(editor, R.id.containerAudio), lines.getChildAt(0), lines.getChildAt(1));
        tap(id(editor, R.id.contentLrc)); // the lines' page, with its done action
        words(editor.getWindow().getDecorView(), R.id.action_back, R.string.back, R.id.action_select, R.string.done);
    }

    @Test
    public void editToolsFromARecordingsMenuAndTheModelScreenShowTheirControls() {
        TestUi.buyPro(); // voice change and mix are pro tools
        HomeActivity home = home();
        int[][] tools = {
                {R.string.clip, R.id.chipGroup, R.id.timePicker, R.id.audioPlayer, R.id.ic_wav},
                {R.string.set_volume, R.id.progressView, R.id.audioPlayer, R.id.volumeAdjuster},
                {R.string.voice_change, R.id.trim_editor_view, R.id.audio_player_view, R.id.speaker_switch, R.id.preset_list},
                {R.string.mixing, R.id.mix_audio_progress, R.id.audio_player, R.id.volume_slider, R.id.txt_mix_empty}};
        for (int[] tool : tools) {
            tap(row(home.getWindow().getDecorView(), "Lecture").findViewById(R.id.ic_item_more));
            tap(menuRow(app.getString(tool[0])));
            Activity screen = opened();
            View[] views = new View[tool.length - 1];
            for (int i = 1; i < tool.length; i++) views[i - 1] = id(screen, tool[i]);
            shows(screen.getWindow().getDecorView(), views);
            screen.finish();
        }

        tap(id(home, R.id.upgrade_stt));
        Activity models = opened();
        RecyclerView languages = TestUi.waitFor(() -> TestUi.find(models.getWindow().getDecorView(), v -> v.getId() == R.id.rv
                && ((RecyclerView) v).getChildCount() > 1));
        shows(models.getWindow().getDecorView(), id(models, R.id.editText), id(models, R.id.done), languages.getChildAt(0), languages.getChildAt(1));
    }

    @Test
    public void tagManagerSettingsAndWidgetScreens() {
        HomeActivity home = home();
        tap(id(home, R.id.iv_filter));
        tap(TestUi.find(TestUi.dialogView(), v -> v.getId() == R.id.ic_setting));
        Activity tags = opened();
        Menu menu = ((Toolbar) id(tags, R.id.toolbar)).getMenu();
        for (String tag : new String[]{"Work", "Home"}) {
            menu.performIdentifierAction(menu.getItem(0).getItemId(), 0);
            ((EditText) TestUi.find(TestUi.dialogView(), v -> v instanceof EditText)).setText(tag);
            tap(TestUi.text(TestUi.dialogView(), app.getString(R.string.dialog_confirm)));
        }
        RecyclerView list = tags.findViewById(R.id.list_tag);
        View work = row(list, "Work");
        shows(list, work, row(list, "Home"));
        assertTrue("a row is one line high", work.getHeight() * 3 < list.getHeight());

        tap(id(home, R.id.settings));
        Activity settings = opened();
        View widgetRow = id(settings, R.id.setting_app_widget);
        widgetRow.requestRectangleOnScreen(new Rect(0, 0, widgetRow.getWidth(), widgetRow.getHeight()), true); // scrolled to, as a finger does
        shows(settings.getWindow().getDecorView(), id(settings, R.id.toolbar), widgetRow);
        tap(widgetRow);
        Activity widget = opened();
        Toolbar bar = (Toolbar) id(widget, R.id.toolbar);
        assertNotNull("a back arrow", bar.getNavigationIcon());
        shows(widget.getWindow().getDecorView(), id(widget, R.id.iv_widget_preview), id(widget, R.id.iv_widget_add), id(widget, R.id.tv_widget_title),
                TestUi.find(bar, v -> v instanceof android.widget.ImageButton));
    }

    /** The pro page version the remote config serves picks the page: 0 is A, 4 B, 3 C, others D; each reached by entry's taps. */
    void proPages(Runnable entry) {
        for (String version : new String[]{"0", "4", "3", "1"}) {
            FirebaseRemoteConfig.testSetValue("pro_page_version", version);
            entry.run();
            opened(); // ProfessionalActivity: the router, which starts the page and finishes
            BaseProfessionalActivity page = opened();
            View purchase = TestUi.waitFor(() -> TestUi.find(page.getWindow().getDecorView(), v -> v.getId() == R.id.purchase_tv && v.isShown()));
            View plans = page instanceof ProfessionalActivityD ? id(page, R.id.table_layout) : id(page, R.id.confirm_table);
            TestUi.waitFor(() -> ((android.view.ViewGroup) plans).getChildCount() > 1);
            shows(page.getWindow().getDecorView(), purchase, plans, ((android.view.ViewGroup) plans).getChildAt(0));
            assertNotNull(version, page.getCurrentSku());
            notLoading(page.getWindow().getDecorView());
            if (page instanceof ProfessionalActivityD) {
                words(page.getWindow().getDecorView(), R.id.btn_privacy, R.string.privacy_policy, R.id.btn_terms, R.string.terms_of_service);
            }
            if (!i_2.t()) { // an unpaid user's Back: the trial's offer (showPurchaseDialog), its texts and buttons whole
                page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                assertFalse(page.isFinishing());
                View offer = TestUi.dialogView();
                words(offer, R.id.button_close, R.string.close_button);
                readable(offer, (TextView) offer.findViewById(R.id.tv_title), (TextView) offer.findViewById(R.id.button_buy));
                unbroken(offer);
                tap(offer.findViewById(R.id.button_close));
            }
            if (i_2.t() && !(page instanceof ProfessionalActivityB)) { // a paid user's order: the promo's apply (l_2 6)
                tap(id(page, R.id.bt_apply)); // to the speech-time packets, which ask a signed-out user to sign in first
                assertEquals(SignActivity.class.getName(), TestUi.waitFor(() -> shadowOf(app).getNextStartedActivity()).getComponent().getClassName());
            }
            page.finish();
        }
    }

    @Test
    public void proPagesOpenForAnUnpaidAndAPaidUser() {
        HomeActivity home = home();
        tap(row(home.getWindow().getDecorView(), "Lecture"));
        Activity player = opened();
        tap(id(player, R.id.skip_silence)); // unpaid: the pro guide
        Activity guide = opened();
        shows(guide.getWindow().getDecorView(), id(guide, R.id.btn_purchase_action), id(guide, R.id.layout_features), id(guide, R.id.tv_pro_price));
        words(guide.getWindow().getDecorView(), R.id.btn_privacy, R.string.privacy_policy, R.id.btn_terms, R.string.terms_of_service);
        notLoading(guide.getWindow().getDecorView());
        backArrow((Toolbar) id(guide, R.id.toolbar));
        tap(id(guide, R.id.tv_pro_underline)); // the plans' sheet
        words(TestUi.dialogView(), R.id.btn_sheet_close, R.string.close_button);
        tap(TestUi.dialogView().findViewById(R.id.btn_sheet_close));
        assertFalse(i_2.t());
        // the app's pro entries send an unpaid user to the guide, not to pages A-D: these open as the router starts them
        proPages(() -> ProfessionalActivity.start(player, "player", "skipSilence"));

        TestUi.buyPro();
        assertEquals(Boolean.TRUE, i_2.t());
        tap(id(home, R.id.settings));
        Activity settings = opened();
        View pro = id(settings, R.id.setting_professional);
        proPages(() -> { // paid: the settings' pro row sends a paid user to the pro pages (openProGuide)
            pro.requestRectangleOnScreen(new Rect(0, 0, pro.getWidth(), pro.getHeight()), true); // scrolled to, as a finger does
            tap(pro);
        });
    }

    /** Contrast of two colours (WCAG 2): 3 is the least that large text and controls need. */
    static double contrast(int a, int b) {
        double la = Color.luminance(a), lb = Color.luminance(b);
        return (Math.max(la, lb) + 0.05) / (Math.min(la, lb) + 0.05);
    }

    /** Each text, drawn in its window, shows whole and reads on what is drawn at its start (its background). */
    static void readable(View root, TextView... texts) {
        idle();
        Bitmap drawn = drawn(root);
        for (TextView t : texts) {
            Rect r = new Rect();
            assertTrue(t.getText() + " shown whole", t.isShown() && t.getGlobalVisibleRect(r) && r.height() == t.getHeight());
            int background = drawn.getPixel(r.left + 1, r.centerY());
            assertTrue(t.getText() + " reads on its background", contrast(t.getCurrentTextColor(), background) >= 3);
        }
    }

    /** No shown text under root breaks a line inside a word, as in a window too narrow for its texts. */
    static void unbroken(View root) {
        idle();
        TestUi.find(root, v -> {
            if (v instanceof TextView && v.isShown() && ((TextView) v).getLayout() != null) {
                CharSequence s = ((TextView) v).getText();
                android.text.Layout lines = ((TextView) v).getLayout();
                for (int i = 1; i < lines.getLineCount(); i++) {
                    assertTrue(s + " breaks inside a word", Character.isWhitespace(s.charAt(lines.getLineStart(i) - 1)));
                }
            }
            return false;
        });
    }

    /** The strings that the code formats with the plan's price show it (the billing stand-in's $0.99). */
    @Test
    public void pricesShowInTheOnlineOfferAndOnTheProGuide() {
        HomeActivity home = home();
        tap(row(home.getWindow().getDecorView(), "Lecture"));
        Activity player = opened();
        tap(((TabLayout) player.findViewById(R.id.tabLayout)).getTabAt(1).view); // online: the offer of an unpaid user
        TextView offer = TestUi.waitFor(() -> TestUi.find(player.getWindow().getDecorView(), v -> v instanceof TextView && v.isShown()
                && ((TextView) v).getText().toString().contains("$0.99")));
        shows(offer, offer);
        String help = InitRequests.buildHelpUrl(15, i_2.I().getLanguage()); // the offer's help link shows whole
        assertNotNull(help, TestUi.find(player.getWindow().getDecorView(), v -> v.isShown() && v instanceof TextView
                && ((TextView) v).getText().toString().contains(help)));
        tap(id(player, R.id.skip_silence)); // unpaid: the pro guide
        Activity guide = opened();
        TextView price = (TextView) id(guide, R.id.tv_pro_price);
        assertTrue(price.getText().toString(), price.getText().toString().contains("$0.99"));
        shows(price, price);
    }

    /** Save is an action on the edit screens' toolbar, not behind its overflow. */
    @Test
    public void saveIsOnTheEditScreensToolbar() {
        HomeActivity home = home();
        for (int tool : new int[]{R.string.clip, R.string.set_volume}) {
            tap(row(home.getWindow().getDecorView(), "Lecture").findViewById(R.id.ic_item_more));
            tap(menuRow(app.getString(tool)));
            Activity screen = opened();
            View toolbar = TestUi.find(screen.getWindow().getDecorView(), v -> v instanceof Toolbar);
            TextView save = TestUi.waitFor(() -> TestUi.text(toolbar, app.getString(R.string.save)));
            shows(save, save);
            screen.finish();
        }
    }

    /** The demo recording that a first start lists is a sound of some length, as its row shows. */
    @Test
    @org.robolectric.annotation.Config(shadows = EditToolsTest.FileMetadata.class) // durations read from the files, as a device does
    public void theDemoRecordingOfAFirstStartHasASizeAndADuration() {
        HomeActivity home = home();
        View demo = row(home.getWindow().getDecorView(), "Demo audio");
        TextView duration = TestUi.text(demo, "00:03"); // the tone's 3 s
        assertNotNull("its duration", duration);
        shows(demo, duration);
        assertNull("not 0 B", TestUi.text(demo, android.text.format.Formatter.formatFileSize(app, 0)));
    }

    /** The transcript editor's tabs and the settings' rows read; the settings' rows are a finger high. */
    @Test
    public void textsOfTheTranscriptEditorAndSettingsRead() throws Exception {
        AudioRecordItem item = TestUi.waitFor(() -> AudioManager2.getInstance().allItems.stream()
                .filter(i -> i.audio.getPath().equals(lecture.getPath())).findFirst().orElse(null));
        TestUi.addTranscript(item, "17,0,1200:hello there");
        HomeActivity home = home();
        tap(row(home.getWindow().getDecorView(), "Lecture"));
        Activity player = opened();
        tap(((TabLayout) player.findViewById(R.id.tabLayout)).getTabAt(2).view);
        tap(id(player, R.id.menuEditView));
        Activity editor = opened();
        readable(id(editor, R.id.contentStt), (TextView) id(editor, R.id.contentStt), (TextView) id(editor, R.id.contentLrc));

        tap(id(home, R.id.settings));
        Activity settings = opened();
        for (int rowId : new int[]{R.id.setting_recorder_quality, R.id.setting_mic_source}) { // their values marked new
            SettingsItemView setting = (SettingsItemView) id(settings, rowId);
            TextView title = setting.findViewById(R.id.title);
            readable(setting, title, setting.valueView);
            int[] at = new int[2];
            title.getLocationInWindow(at);
            float dp = app.getResources().getDisplayMetrics().density;
            assertTrue("a finger high, the title off the edge", setting.getHeight() >= 40 * dp && at[0] >= 8 * dp);
        }
    }

    /** On pro pages A, B and C the row labels read on the rows' colours; pro page D shows its plans whole. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "h568dp") // a 640dp phone's window, less its status and navigation bars
    public void proPagesShowTheirPlansReadably() {
        TestUi.buyPro();
        HomeActivity home = home();
        tap(id(home, R.id.settings));
        Activity settings = opened();
        View pro = id(settings, R.id.setting_professional);
        for (String version : new String[]{"0", "4", "3", "1"}) { // A, B, C, D
            FirebaseRemoteConfig.testSetValue("pro_page_version", version);
            pro.requestRectangleOnScreen(new Rect(0, 0, pro.getWidth(), pro.getHeight()), true); // scrolled to, as a finger does
            tap(pro);
            opened(); // the router
            BaseProfessionalActivity page = opened();
            android.view.ViewGroup plans = (android.view.ViewGroup) id(page, page instanceof ProfessionalActivityD ? R.id.table_layout : R.id.confirm_table);
            TestUi.waitFor(() -> plans.getChildCount() > 2);
            if (!(page instanceof ProfessionalActivityD)) {
                readable(plans, (TextView) ((android.view.ViewGroup) plans.getChildAt(1)).getChildAt(0),
                        (TextView) ((android.view.ViewGroup) plans.getChildAt(2)).getChildAt(0));
            } else {
                readable(plans, (TextView) plans.getChildAt(2).findViewById(R.id.tv_price));
            }
            page.finish();
        }
    }

    @Test
    public void toolsTabPickerShowsTheRecordings() {
        Activity picker = TestUi.toolPicker(10); // noise reduction: its picks are reduced from the picker itself
        shows(picker.getWindow().getDecorView(), id(picker, R.id.toolbar), id(picker, R.id.confirm),
                TestUi.pickerRow(picker, lecture));
        backArrow((Toolbar) id(picker, R.id.toolbar));
    }

    @Test
    public void toolsTabRingtoneToolShowsItsChoices() {
        HomeActivity home = home();
        Activity picker = TestUi.toolPicker(home, 3); // set as ringtone
        tap(TestUi.pickerRow(picker, lecture));
        if (!picker.isFinishing()) tap(id(picker, R.id.confirm));
        TestUi.waitFor(picker::isFinishing);
        shadowOf(home).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        AdapterView<?> kinds = TestUi.waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() == null ? null
                : TestUi.find(TestUi.dialogView(), v -> v instanceof AdapterView && ((AdapterView<?>) v).getChildCount() > 1));
        shows(kinds, kinds.getChildAt(0), kinds.getChildAt(1));
    }

    /**
     * A 360 x 740 dp phone, from the first start's guide and from Home: every control of each screen and dialog that three
     * touches reach has a size, lies on the screen (or in a list, pager or scroll view that a finger moves) and takes a
     * finger there. The walk touches each control of the screens that two touches reach, as a finger on the window does.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h740dp")
    public void everyControlWithinThreeTouchesOfTheStartFitsAPhoneAndTakesAFinger() throws Exception {
        java.util.List<String> faults = new java.util.ArrayList<>();
        java.util.Set<String> seen = new java.util.HashSet<>();
        Intent first = StartTest.launch(Intent.ACTION_MAIN);
        walk("guide", Robolectric.buildActivity(Class.forName(first.getComponent().getClassName()).asSubclass(Activity.class), first)
                .setup().get().getWindow().getDecorView(), 0, seen, faults);
        AppPaths.INSTANCE.openCount = 0; // the next start of the app
        PrefsStore.instance = null;
        walk("home", home().getWindow().getDecorView(), 0, seen, faults);
        assertEquals(String.join("\n", faults), 0, faults.size());
    }

    /** Checks each control of the window, then touches it and walks what it opens: a window, a screen, or this one changed. */
    void walk(String path, View window, int touches, java.util.Set<String> seen, java.util.List<String> faults) throws Exception {
        idle();
        for (int i = 1; i < 4 && window instanceof android.view.ViewGroup g && g.getChildCount() > 1; i++) {
            View layer = g.getChildAt(g.getChildCount() - 1); // a guide the code lays over the whole screen: a finger taps it away
            if (!layer.isShown() || layer.getWidth() < window.getWidth() || layer.getHeight() < window.getHeight()) break;
            touchAt(window, window.getWidth() / 2f, window.getHeight() / 2f);
        }
        if (!seen.add(shownIds(window, new StringBuilder(window.getContext().getClass().getName())).toString())) return;
        java.util.List<View> controls = new java.util.ArrayList<>();
        TestUi.find(window, v -> v.isShown() && v.isClickable() && controls.add(v) && false);
        for (View v : controls) {
            if (!v.isShown()) continue; // a touch before hid it
            String name = path + " > " + label(v);
            float[] at = fingerAt(window, v);
            if (at == null && TestUi.find(v, c -> c.isShown() && (c.getBackground() != null || c instanceof TextView t && t.length() > 0
                    || c instanceof android.widget.ImageView i && i.getDrawable() != null)) == null) continue; // a slot the code fills later (an ad's row)
            if (at == null) faults.add(name + (v.getWidth() == 0 || v.getHeight() == 0 ? " is 0 px" : " is off the screen or covered"));
            if (at == null || at[0] < 0 || touches == 3 || !v.isEnabled()) continue;
            java.util.List<View> before = windows();
            String was = shownIds(window, new StringBuilder()).toString();
            shadowOf(app).clearNextStartedActivities();
            TestUi.forgetClickGuard();
            touchAt(window, at[0], at[1]);
            Intent next = shadowOf(app).getNextStartedActivity();
            java.util.List<View> opened = windows();
            opened.removeAll(before);
            if (!opened.isEmpty()) {
                walk(name, opened.get(opened.size() - 1), touches + 1, seen, faults);
            } else if (next != null && next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName())) {
                org.robolectric.android.controller.ActivityController<? extends Activity> screen = Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
                walk(name, screen.get().getWindow().getDecorView(), touches + 1, seen, faults);
                close(before);
                screen.pause().stop().destroy();
            } else if (!was.equals(shownIds(window, new StringBuilder()).toString())) {
                walk(name, window, touches + 1, seen, faults);
            }
            close(before);
        }
    }

    /**
     * Where a finger's tap on v lands on v (its middle, else a quarter of it), or null where v is 0 px, off the window or
     * under another view. {-1, -1} where it is out of a finger's reach by design: moved out of sight by the list, pager or
     * scroll view that holds it, or under a layer that covers the window.
     */
    static float[] fingerAt(View window, View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at); // the window's root lies at its origin
        Rect r = new Rect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight());
        boolean moves = false;
        for (Object p = v.getParent(); p instanceof View; p = ((View) p).getParent()) {
            moves |= p instanceof RecyclerView || p instanceof android.widget.ScrollView || p instanceof android.widget.HorizontalScrollView
                    || p instanceof androidx.core.widget.NestedScrollView || p instanceof android.widget.AbsListView
                    || p instanceof androidx.viewpager.widget.ViewPager;
        }
        if (r.isEmpty() || !moves && !new Rect(0, 0, window.getWidth(), window.getHeight()).contains(r)) return null;
        if (!v.getGlobalVisibleRect(r)) return moves ? new float[]{-1, -1} : null;
        for (float[] f : new float[][]{{.5f, .5f}, {.25f, .25f}, {.75f, .25f}, {.25f, .75f}, {.75f, .75f}}) {
            float x = r.left + f[0] * r.width(), y = r.top + f[1] * r.height();
            View h = hit(window, x, y);
            if (h != null && TestUi.find(v, c -> c == h) != null) return new float[]{x, y};
        }
        for (View h = hit(window, r.exactCenterX(), r.exactCenterY()); h != null; h = h.getParent() instanceof View p ? p : null) {
            if (isWindowWide(window, h) && TestUi.find(h, c -> c == v) == null) return new float[]{-1, -1}; // a recording's panel
        }
        return isWindowWide(window, v) ? new float[]{-1, -1} : null; // a backdrop that takes the taps beside a sheet
    }

    static boolean isWindowWide(View window, View v) {
        return v.getWidth() >= window.getWidth() && v.getHeight() >= window.getHeight() * 9 / 10;
    }

    /** The topmost view at (x, y) that takes a tap, as the window hands a finger down. */
    static View hit(View v, float x, float y) {
        if (v.getVisibility() != View.VISIBLE || x < 0 || y < 0 || x >= v.getWidth() || y >= v.getHeight()) return null;
        if (v instanceof android.view.ViewGroup g) {
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View c = g.getChildAt(i);
                View h = hit(c, x + v.getScrollX() - c.getLeft() - c.getTranslationX(), y + v.getScrollY() - c.getTop() - c.getTranslationY());
                if (h != null) return h;
            }
        }
        return v.isClickable() || v.isLongClickable() ? v : null;
    }

    static void touchAt(View window, float x, float y) {
        if (x < 0) return; // in a list or pager, out of sight now
        long t = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** The app's windows: screens, dialogs, menus. */
    static java.util.List<View> windows() {
        java.util.List<View> all = new java.util.ArrayList<>();
        android.view.WindowManagerGlobal g = android.view.WindowManagerGlobal.getInstance();
        for (String name : g.getViewRootNames()) all.add(g.getRootView(name));
        return all;
    }

    /** Closes the windows that opened since, as the back key does. */
    static void close(java.util.List<View> before) {
        for (android.app.Dialog d : new java.util.ArrayList<>(org.robolectric.shadows.ShadowDialog.getShownDialogs())) {
            if (d.isShowing() && !before.contains(d.getWindow().getDecorView())) d.dismiss();
        }
        for (View w : windows()) {
            if (before.contains(w)) continue;
            w.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            w.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        }
        idle();
    }

    /** The ids shown in v, outside lists: a screen's state. */
    static StringBuilder shownIds(View v, StringBuilder s) {
        if (v.getId() > 0 && v.isShown()) s.append(',').append(v.getId());
        if (v instanceof android.view.ViewGroup g && !(v instanceof RecyclerView)) {
            for (int i = 0; i < g.getChildCount(); i++) shownIds(g.getChildAt(i), s);
        }
        return s;
    }

    static String label(View v) {
        TextView word = TestUi.find(v, t -> t instanceof TextView && ((TextView) t).length() > 0);
        String id = v.getClass().getSimpleName();
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            if (p.getId() >>> 24 == 0x7f) { // the view's id, else its nearest named holder's
                id = v.getResources().getResourceEntryName(p.getId()) + (p == v ? "" : "/" + id);
                break;
            }
        }
        return id + (word != null ? " '" + word.getText() + "'" : "");
    }
}

package com.solvavan.superrecorder;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import adapters.BaseTemplateAdapter;
import app.audio2.AudioRecordItem;
import app.audio4.AudioManager2;
import app.audio4.TagStore;
import app.media.PrefsStore;
import app.net.MainThread;
import com.solvavan.superrecorder.activity.HomeActivity;
import com.solvavan.superrecorder.activity.SelectMediaActivity;
import com.solvavan.superrecorder.helper.MyDatabase;
import com.solvavan.superrecorder.helper.data.SourceItem;
import app.util2.AppUtils;
import com.solvavan.superrecorder.helper.stt.bean.ResultData;
import discovery.DbCursorUtil;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.function.IntPredicate;
import java.util.function.IntToDoubleFunction;
import java.util.function.Predicate;
import java.util.function.Supplier;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

/** What the tests share: waiting on the app's threads, finding views, and WAV files to feed the app. */
final class TestUi {
    static final int RATE = 8000;

    private TestUi() {
    }

    /**
     * Runs the main looper (and lets the app's background threads work) until the value is there. The app's clock
     * moves on by at most 20 s; a slow machine's background threads get up to two minutes of real time.
     */
    static <T> T waitFor(Supplier<T> value) {
        long deadline = System.nanoTime() + Duration.ofMinutes(2).toNanos();
        for (int i = 0; i < 400 || System.nanoTime() < deadline; i++) {
            T v = value.get();
            if (v != null && !Boolean.FALSE.equals(v)) return v;
            if (i < 400) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            } else {
                shadowOf(Looper.getMainLooper()).idle();
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out");
    }

    /** Room refuses the main thread, where a Robolectric test runs. */
    static <T> T offMain(Callable<T> work) throws Exception {
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    /** The first view under v that matches. */
    @SuppressWarnings("unchecked")
    static <T extends View> T find(View v, Predicate<View> match) {
        if (match.test(v)) return (T) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), match);
                if (found != null) return (T) found;
            }
        }
        return null;
    }

    static TextView text(View root, String s) {
        return find(root, v -> v instanceof TextView && s.contentEquals(((TextView) v).getText()));
    }

    static View dialogView() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d.getWindow().getDecorView();
    }

    /** Mono 16-bit 8 kHz WAV of ms milliseconds: a 440 Hz tone where toneAt(ms) holds, silence elsewhere. */
    static File wav(File dir, String name, int ms, double amplitude, IntPredicate toneAt) throws IOException {
        return wavWithLevels(dir, name, ms, t -> toneAt.test(t) ? amplitude : 0);
    }

    /** The same with the tone's amplitude (0..1) given per ms. */
    static File wavWithLevels(File dir, String name, int ms, IntToDoubleFunction amplitudeAt) throws IOException {
        return wavOf(dir, name, ms, i -> amplitudeAt.applyAsDouble(i * 1000 / RATE) * 32767 * Math.sin(2 * Math.PI * 440 * i / RATE));
    }

    /** The WAV of ms milliseconds whose i-th 16-bit sample is sampleAt(i). */
    static File wavOf(File dir, String name, int ms, IntToDoubleFunction sampleAt) throws IOException {
        int n = ms * RATE / 1000;
        ByteBuffer b = ByteBuffer.allocate(44 + 2 * n).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + 2 * n).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(RATE).putInt(2 * RATE).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(2 * n);
        for (int i = 0; i < n; i++) {
            b.putShort((short) sampleAt.applyAsDouble(i));
        }
        dir.mkdirs();
        File f = new File(dir, name);
        Files.write(f.toPath(), b.array());
        return f;
    }

    /** The 16-bit samples of a PCM WAV file (first channel), read from its data chunk. */
    static short[] samples(File wav) throws IOException {
        ByteBuffer b = ByteBuffer.wrap(Files.readAllBytes(wav.toPath())).order(ByteOrder.LITTLE_ENDIAN);
        int channels = b.getShort(22);
        for (int pos = 12; pos + 8 <= b.limit(); ) {
            int size = b.getInt(pos + 4);
            if (new String(b.array(), pos, 4).equals("data")) {
                short[] s = new short[Math.min(size, b.limit() - pos - 8) / (2 * channels)];
                for (int i = 0; i < s.length; i++) s[i] = b.getShort(pos + 8 + i * 2 * channels);
                return s;
            }
            pos += 8 + size + (size & 1);
        }
        throw new IOException("no data chunk in " + wav);
    }

    /** A recording of ms milliseconds (a tone where toneAt holds) added to the library as the recorder adds it. */
    static File addRecording(String name, int ms, IntPredicate toneAt) throws Exception {
        return addRecordingWithLevels(name, ms, t -> toneAt.test(t) ? 0.3 : 0);
    }

    /** The same with the tone's amplitude given per ms. */
    static File addRecordingWithLevels(String name, int ms, IntToDoubleFunction amplitudeAt) throws Exception {
        return addToLibrary(wavWithLevels(AppUtils.getRecorderDir(), name, ms, amplitudeAt), ms);
    }

    /** A recording of voices told apart by pitch: hzAt gives the tone's frequency per ms, 0 for silence. */
    static File addRecordingWithPitch(String name, int ms, IntToDoubleFunction hzAt) throws Exception {
        return addToLibrary(wavOf(AppUtils.getRecorderDir(), name, ms,
                i -> 0.3 * 32767 * Math.sin(2 * Math.PI * hzAt.applyAsDouble(i * 1000 / RATE) * i / RATE)), ms);
    }

    private static File addToLibrary(File wav, int ms) throws Exception {
        ShadowMediaMetadataRetriever.addMetadata(wav.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(ms));
        AudioManager2 list = AudioManager2.getInstance();
        offMain(() -> {
            list.ensureLoaded();
            return null;
        });
        // On the main thread, as the recorder and the edit tasks add it: a shown list is updated at once.
        list.addRecording(wav.getPath(), null, null, 0, null, null, null);
        return wav;
    }

    /** Gives the recording an offline transcript ("start,end:text" lines), stored as speech-to-text stores it. */
    static void addTranscript(AudioRecordItem item, String... lines) throws Exception {
        long id = waitFor(() -> item.audio.getId() > 0 ? item.audio.getId() : null);
        File text = AppUtils.getIdFile(1, String.valueOf(id));
        ArrayList<ResultData> data = new ArrayList<>();
        for (String line : lines) data.add(ResultData.parse(line));
        DbCursorUtil.writeList(data, text, false);
        item.audio.setTextPath(text.getPath());
        offMain(() -> {
            AudioManager2.getInstance().updateInDatabase(item);
            return null;
        });
    }

    /** The app keeps its library, tags, settings and database in singletons; each test starts a new app. */
    static void forgetSingletons() {
        AudioManager2.instance = null;
        TagStore.instance = null;
        PrefsStore.instance = null;
        MyDatabase.instance = null;
        app.core2.RecognizerManager.instance = null; // the speech model picked
        MainThread.callbacks = null; // targets of the messages the ended test left queued
        MainThread.safeCallbacks = null;
    }

    /** The row of Home's files list that shows the recording, once the list has laid it out. */
    static View row(android.app.Activity home, File recording) {
        androidx.recyclerview.widget.RecyclerView list = home.findViewById(R.id.records);
        return waitFor(() -> find(list, v -> v.getParent() == list && v.getTag() instanceof Integer
                && ((adapters.AudioListAdapter) list.getAdapter()).getAudio((Integer) v.getTag()) != null
                && recording.getPath().equals(((adapters.AudioListAdapter) list.getAdapter()).getAudio((Integer) v.getTag()).audio.getPath())));
    }

    /** Taps the recording's more button in Home's files list, then the entry of its menu with that title. */
    static void rowMenu(android.app.Activity home, File recording, int title) {
        tap(row(home, recording).findViewById(R.id.ic_item_more));
        tap((View) waitFor(() -> text(dialogView(), home.getString(title))).getParent());
    }

    /** A new start of the app's process: its singletons, start-once flags and sync state go, and App's start runs again. */
    static void newStart() {
        shadowOf(Looper.getMainLooper()).idle(); // what the old process had queued
        forgetSingletons();
        ((java.util.concurrent.atomic.AtomicBoolean) app.audio4.ThreadPoolHolder.pool.first).set(false);
        ((java.util.concurrent.atomic.AtomicBoolean) app.audio4.ThreadPoolHolder.pool.second).set(false); // Home's first-frame start
        app.cloudsync.CloudSync.syncEnabled = false; // the sync state a new process starts with
        app.cloudsync.CloudSync.lastRequestKey = null;
        ((App) org.robolectric.RuntimeEnvironment.getApplication()).onCreate();
    }

    /** Buys the first plan as the pro page does, through the billing stand-in's own test purchase. */
    @SuppressWarnings("unchecked")
    static void buyPro() {
        app.billing3.BillingManager billing = app.support.AppHelper.getPlanCatalog(
                org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get());
        billing.startConnection();
        java.util.List<app.billing2.DonateProduct> plans = new ArrayList<>();
        billing.queryProductDetails(app.billing3.BillingManager.newSubscriptions, r -> plans.addAll((java.util.List<app.billing2.DonateProduct>) r));
        com.android.billingclient.api.BillingClient.testPurchase(waitFor(() -> plans.isEmpty() ? null : plans.get(0)).productId);
        billing.queryPurchases();
        waitFor(kotlin.jvm.internal.i_2::t);
    }

    /** A new start of the app: the shared click guard forgets the clock of the test before (its static outlives it). */
    static void forgetClickGuard() {
        try {
            java.lang.reflect.Field last = guard.ActivityGuard.class.getDeclaredField("lastClick");
            last.setAccessible(true);
            last.setLong(guard.ActivityGuard.shared, 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); // ActivityGuard drops a tap within 500 ms of the last
    }

    /** A finger on part of a view that takes the touch itself (a list's row, a row's title): down, up on its middle. */
    static void touch(View taker, View part) {
        waitFor(() -> part.isShown() && taker.isEnabled() && part.getWidth() > 0 && part.getHeight() > 0);
        int[] at = new int[2], in = new int[2];
        part.getLocationInWindow(at);
        taker.getLocationInWindow(in);
        float x = at[0] - in[0] + part.getWidth() / 2f, y = at[1] - in[1] + part.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        taker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        taker.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // a list clicks once the row has shown pressed
    }

    /** A finger's tap (down, up) at the middle of v, once it is shown, enabled and of some size. */
    static void tap(View v) {
        try {
            waitFor(() -> v.isShown() && v.isEnabled() && v.getWidth() > 0 && v.getHeight() > 0);
        } catch (AssertionError e) {
            throw new AssertionError("not tappable: " + v);
        }
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Home's tools tab, tapped: its grid of tools, once it shows. */
    static RecyclerView toolsTab(HomeActivity home) {
        tap(home.findViewById(R.id.tab_tools));
        return waitFor(() -> {
            RecyclerView grid = home.findViewById(R.id.rv_file_tools);
            return grid != null && grid.isShown() && grid.getHeight() > 0 && grid.getChildCount() > 1 ? grid : null;
        });
    }

    /** Home's tools tab with the tool of this id tapped: the media picker it opens. */
    static SelectMediaActivity toolPicker(int toolId) {
        return toolPicker(Robolectric.buildActivity(HomeActivity.class).setup().get(), toolId);
    }

    /** The same from this Home. */
    static SelectMediaActivity toolPicker(HomeActivity home, int toolId) {
        RecyclerView grid = toolsTab(home);
        android.graphics.Rect shown = new android.graphics.Rect();
        Predicate<View> onScreen = v -> v.getTag() instanceof tools.ToolItem t && t.id == toolId && v.isShown() && v.getHeight() > 0
                && v.getGlobalVisibleRect(shown) && shown.height() == v.getHeight(); // whole, not under the tab bar
        for (int i = 0; find(grid, onScreen) == null && i < grid.getAdapter().getItemCount(); i++) {
            grid.scrollToPosition(i); // the grid scrolled to the tool, as a finger does
            shadowOf(Looper.getMainLooper()).idle();
        }
        View tool = waitFor(() -> find(grid, onScreen));
        forgetClickGuard();
        tap(tool);
        Intent pick = waitFor(() -> {
            Intent i = shadowOf(home).getNextStartedActivity();
            return i == null || i.getComponent() != null && SelectMediaActivity.class.getName().equals(i.getComponent().getClassName()) ? i : null;
        });
        return Robolectric.buildActivity(SelectMediaActivity.class, pick).setup().get();
    }

    /** The shown row (list page) or cell (grid page) of the picker that holds this file, once its page lists it. */
    static View pickerRow(android.app.Activity picker, File file) {
        return waitFor(() -> find(picker.getWindow().getDecorView(), v -> v.getTag(2131362064) instanceof RecyclerView.ViewHolder h
                && h.getBindingAdapterPosition() > 0 && h.getBindingAdapter() instanceof BaseTemplateAdapter a
                && ((SourceItem) a.getCurrentList().get(h.getBindingAdapterPosition())).path.equals(file.getPath())
                && v.isShown() && v.getHeight() > 0));
    }
}

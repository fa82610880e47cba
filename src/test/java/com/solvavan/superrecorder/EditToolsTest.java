package com.solvavan.superrecorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;
import android.view.Menu;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.o3_2;
import app.billing2.DonateProduct;
import app.audio4.AudioManager2;
import app.billing3.BillingManager;
import app.push2.PermissionHelper;
import app.support.AppHelper;
import app.ui2.TrimAudioTask;
import app.util2.AppUtils;
import com.android.billingclient.api.BillingClient;
import com.google.android.material.chip.ChipGroup;
import com.solvavan.superrecorder.activity.MixAudioActivity;
import com.solvavan.superrecorder.activity.SelectMediaActivity;
import com.solvavan.superrecorder.activity.SetVolumeActivity;
import com.solvavan.superrecorder.activity.TrimAudioActivity;
import com.solvavan.superrecorder.helper.data.SourceItem;
import com.solvavan.superrecorder.testhost.LocalHosts;
import com.solvavan.superrecorder.view.TextSeekBar;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.i_2;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

/** Jobs 11 to 14: the tools tab's picker hands its picks to the edit screens, which export through ffmpeg. */
@RunWith(AppTestRunner.class)
public class EditToolsTest {
    static {
        LocalHosts.start(); // before the app's classes read their hosts
    }

    Application app;
    File dir;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(PermissionHelper.getRequiredPermissions());
        dir = AppUtils.getRecorderDir();
    }

    static int peak(short[] s, int from, int to) {
        int p = 0;
        for (int i = from; i < to; i++) p = Math.max(p, Math.abs(s[i]));
        return p;
    }

    /** Taps the screen's save item as the toolbar shows it. */
    static void save(Activity screen) {
        Menu menu = ((Toolbar) screen.findViewById(R.id.toolbar)).getMenu();
        assertTrue(menu.performIdentifierAction(menu.getItem(0).getItemId(), 0));
    }

    @Test
    public void pickerConfirmOpensTheToolOnThePick() throws Exception {
        File wav = TestUi.wav(dir, "pick.wav", 1000, 0.3, ms -> true);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        Intent pick = o3_2.h(home, 12); // the tools tab's mix tool
        SelectMediaActivity picker = Robolectric.buildActivity(SelectMediaActivity.class, pick).setup().get();
        SourceItem item = new SourceItem();
        item.path = wav.getPath();
        assertTrue(picker.viewModel.addItem(picker, item));
        picker.confirmButton.performClick();
        Intent next = shadowOf(picker).getNextStartedActivity();
        assertEquals(MixAudioActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(wav.getPath(), next.getStringExtra("path"));
    }

    @Test
    public void pickedRecordingsGetNoiseReduced() throws Exception {
        File wav = TestUi.wav(dir, "noisy.wav", 2000, 0.3, ms -> true);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        SelectMediaActivity picker = Robolectric.buildActivity(SelectMediaActivity.class, o3_2.h(home, 11)).setup().get();
        SourceItem item = new SourceItem();
        item.path = wav.getPath();
        picker.viewModel.addItem(picker, item);
        picker.confirmButton.performClick();
        TestUi.waitFor(picker::isFinishing);
        File out = new File(AudioManager2.getInstance().allItems.get(0).audio.getPath());
        assertTrue(out.exists() && !out.equals(wav));
    }

    @Test
    public void volumeRaisesTheLevel() throws Exception {
        File wav = TestUi.wav(dir, "vol.wav", 2000, 0.2, ms -> true);
        Intent open = new Intent(app, SetVolumeActivity.class).putExtra("path", wav.getPath());
        SetVolumeActivity screen = Robolectric.buildActivity(SetVolumeActivity.class, open).setup().get();
        TextSeekBar level = screen.findViewById(R.id.volumeAdjuster);
        level.setProgress(60);
        save(screen);
        TestUi.waitFor(screen::isFinishing);
        short[] in = TestUi.samples(wav);
        short[] out = TestUi.samples(new File(screen.outputPath));
        assertTrue(peak(out, 0, out.length) > 1.5 * peak(in, 0, in.length));
    }

    /** Selects from..to ms of a 4 s file (tone from 1 s to 3 s) in the chip's mode and saves; returns the finished task. */
    TrimAudioTask trim(int chip, int from, int to) throws Exception {
        File wav = TestUi.wav(dir, "trim.wav", 4000, 0.3, ms -> ms >= 1000 && ms < 3000);
        ShadowMediaMetadataRetriever.addMetadata(wav.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "4000");
        Intent open = new Intent(app, TrimAudioActivity.class).putExtra("path", wav.getPath());
        TrimAudioActivity screen = Robolectric.buildActivity(TrimAudioActivity.class, open).setup().get();
        TestUi.waitFor(() -> screen.mDuration == 4000L);
        ((ChipGroup) screen.findViewById(R.id.chipGroup)).check(chip);
        screen.timePicker.setCurrentTime(from, true);
        screen.timePicker.setCurrentTime(to, false);
        save(screen);
        return TestUi.waitFor(() -> screen.trimTask.getStatus() == AsyncTask.Status.FINISHED ? screen.trimTask : null);
    }

    @Test
    public void trimKeepsTheSelectedRange() throws Exception {
        TrimAudioTask task = trim(R.id.chip_save, 1000, 3000);
        assertTrue(task.activity.isFinishing());
        short[] kept = TestUi.samples(new File(task.activity.outputPath));
        assertEquals(2.0, kept.length / (double) TestUi.RATE, 0.1);
        assertTrue(peak(kept, kept.length / 10, kept.length * 9 / 10) > 8000);
    }

    @Test
    public void trimRefusesToRemoveAllButATenthOfASecond() throws Exception {
        TrimAudioTask task = trim(R.id.chip_delete, 50, 3950);
        assertEquals("min_duration", task.error.message);
        assertFalse(task.activity.isFinishing());
        assertFalse(new File(task.activity.outputPath).exists());
    }

    @Test
    public void mixIsRefusedWithoutProAndHoldsBothInputsWithIt() throws Exception {
        File first = TestUi.wav(dir, "mix1.wav", 2000, 0.3, ms -> ms < 1000);
        File second = TestUi.wav(dir, "mix2.wav", 2000, 0.3, ms -> ms >= 1000);
        Intent open = new Intent(app, MixAudioActivity.class).putExtra("path", first.getPath());
        MixAudioActivity screen = Robolectric.buildActivity(MixAudioActivity.class, open).setup().get();
        save(screen);
        assertNull(screen.outputPath);
        assertNotNull(shadowOf(screen).getNextStartedActivity()); // the pro page

        // the second track, through the picker the screen opens
        screen.findViewById(R.id.txt_mix_empty).performClick();
        Intent pick = shadowOf(screen).getNextStartedActivity();
        SelectMediaActivity picker = Robolectric.buildActivity(SelectMediaActivity.class, pick).setup().get();
        SourceItem item = new SourceItem();
        item.path = second.getPath();
        ArrayList<SourceItem> picked = new ArrayList<>(List.of(item));
        picker.viewModel.playbackParams.l(picker, picked); // a row click of the list page
        assertTrue(picker.isFinishing());
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals(second.getPath(), screen.currentPath);

        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        BillingManager billing = AppHelper.getPlanCatalog(page);
        billing.startConnection();
        List<DonateProduct> plans = new ArrayList<>();
        billing.queryProductDetails(BillingManager.newSubscriptions, r -> plans.addAll((List<DonateProduct>) r));
        BillingClient.testPurchase(TestUi.waitFor(() -> plans.isEmpty() ? null : plans.get(0)).productId);
        billing.queryPurchases();
        TestUi.waitFor(i_2::t);
        save(screen);
        TestUi.waitFor(screen::isFinishing);
        short[] out = TestUi.samples(new File(screen.outputPath));
        int n = out.length;
        assertTrue(peak(out, n / 10, n * 4 / 10) > 4000);
        assertTrue(peak(out, n * 6 / 10, n * 9 / 10) > 4000);
    }

    @After
    public void unpaid() {
        BillingClient.testReset();
        i_2.v0(null, null);
    }
}

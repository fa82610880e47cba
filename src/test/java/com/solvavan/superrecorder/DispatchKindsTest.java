package com.solvavan.superrecorder;

import static com.solvavan.superrecorder.TestUi.tap;
import static com.solvavan.superrecorder.TestUi.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.media.AudioRecord;
import android.view.View;
import app.recorder.source.AudioRecordingManager;
import app.recorder.stt2.OfflineSttFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.solvavan.superrecorder.activity.HomeActivity;
import com.solvavan.superrecorder.activity.STTModelActivity;
import com.solvavan.superrecorder.testhost.LocalHosts;
import com.welnedor.billing.GuideProActivity;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;

/** Click and post kinds of the merged dispatch classes, each from the tap that sets it. */
@RunWith(AppTestRunner.class)
public class DispatchKindsTest {
    final Application app = RuntimeEnvironment.getApplication();

    static {
        LocalHosts.start(); // before the app's classes read their hosts
    }

    @After
    public void forgetSingletons() {
        AudioRecordingManager recorder = AudioRecordingManager.instance; // a take the test left running
        if (recorder != null) recorder.release();
        AudioRecordingManager.instance = null;
        TestUi.forgetSingletons();
    }

    /** Home's centre button starts a take; the test gives the recorder service the intent the app sent. */
    HomeActivity homeRecording() {
        shadowOf(app).grantPermissions("android.permission.RECORD_AUDIO", "android.permission.READ_MEDIA_AUDIO",
                "android.permission.POST_NOTIFICATIONS");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        tap(home.findViewById(R.id.btn_center));
        RecordingTest.runRecorderService();
        waitFor(() -> home.recordManager.isActivelyRecording());
        return home;
    }

    /** The pro guide (settings → professional) opens its price sheet from the plans' link; the sheet's close shuts it (l_2 kind 7). */
    @Test
    public void proGuidesPriceSheetClosesByItsButton() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View settings = waitFor(() -> home.findViewById(R.id.settings));
        while (shadowOf(app).getNextStartedActivity() != null) ; // what Home started on its own
        tap(settings);
        Activity settingsScreen = SettingsTest.opened(com.solvavan.superrecorder.activity.SettingActivity.class);
        tap(settingsScreen.findViewById(R.id.setting_professional));
        GuideProActivity guide = SettingsTest.opened(GuideProActivity.class);
        tap(guide.findViewById(R.id.tv_pro_underline));
        BottomSheetDialog sheet = waitFor(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog d && d.isShowing() ? d : null);
        tap(sheet.findViewById(R.id.btn_sheet_close));
        waitFor(() -> !sheet.isShowing());
    }

    /**
     * During a take with no model, the recorder's offline tab, once chosen, shows its panel, whose "go to set" opens the
     * model screen (k_2 kind 8).
     */
    @Test
    public void offlineTabWithoutAModelLeadsToTheModelScreen() {
        HomeActivity home = homeRecording();
        TabLayout tabs = waitFor(() -> home.findViewById(R.id.tabLayout));
        tap(waitFor(() -> tabs.getTabAt(2)).view);
        OfflineSttFragment offline = waitFor(() -> home.getSupportFragmentManager().getFragments().stream()
                .flatMap(f -> f.getChildFragmentManager().getFragments().stream())
                .filter(f -> f instanceof OfflineSttFragment && f.getView() != null)
                .map(f -> (OfflineSttFragment) f).findFirst().orElse(null));
        while (shadowOf(home).getNextStartedActivity() != null) ; // what Home started on its own
        tap(waitFor(() -> offline.getView().findViewById(R.id.tv_tip_2)));
        assertEquals(STTModelActivity.class.getName(), waitFor(() -> shadowOf(home).getNextStartedActivity()).getComponent().getClassName());
    }

    /** Pause lets the microphone go: every AudioRecord of the take stops (m4 kind 18), and resume starts them again. */
    @Test
    public void pauseStopsTheMicrophoneAndResumeRestartsIt() {
        Set<AudioRecord> records = ConcurrentHashMap.newKeySet();
        ShadowAudioRecord.setSourceProvider(r -> {
            records.add(r);
            return new ShadowAudioRecord.AudioRecordSource() {
                @Override
                public int readInShortArray(short[] a, int off, int size, boolean blocking) {
                    java.util.concurrent.locks.LockSupport.parkNanos(20_000_000L); // a microphone's pace
                    return size;
                }
            };
        });
        HomeActivity home = homeRecording();
        waitFor(() -> !records.isEmpty());
        tap(home.findViewById(R.id.btn_center)); // pause
        waitFor(() -> records.stream().allMatch(r -> r.getRecordingState() == AudioRecord.RECORDSTATE_STOPPED));
        tap(home.findViewById(R.id.btn_center)); // resume
        waitFor(() -> home.recordManager.isActivelyRecording()
                && records.stream().allMatch(r -> r.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING));
        assertTrue(home.recordManager.isEngineRunning());
    }
}

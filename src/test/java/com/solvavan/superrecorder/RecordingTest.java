package com.solvavan.superrecorder;

import static com.solvavan.superrecorder.TestUi.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import androidx.appcompat.app.AlertDialog;
import app.audio2.AudioRecordItem;
import app.audio4.AudioManager2;
import app.util2.AppUtils;
import app.recorder.source.AudioRecordingManager;
import com.solvavan.superrecorder.activity.HomeActivity;
import com.solvavan.superrecorder.appwidget.RecorderWidgetProvider;
import com.solvavan.superrecorder.service.AudioRecorderService;
import java.io.File;
import java.nio.file.Files;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;

/** Recording (issue 4): from Home and from the widget, through the recorder service, into the recordings list. */
@RunWith(AppTestRunner.class)
public class RecordingTest {
    final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void microphoneHearsATone() {
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            int n;

            @Override
            public int readInShortArray(short[] a, int off, int size, boolean blocking) {
                for (int i = 0; i < size; i++) a[off + i] = (short) (8000 * Math.sin(n++ * 0.0627));
                return size;
            }
        });
    }

    void grantAll() {
        shadowOf(app).grantPermissions("android.permission.RECORD_AUDIO", "android.permission.READ_MEDIA_AUDIO",
                "android.permission.POST_NOTIFICATIONS");
    }

    /** Robolectric records a started service but does not run it: the test gives it the intent the app sent. */
    void runRecorderService() {
        Intent start = waitFor(() -> {
            Intent i = shadowOf(app).getNextStartedService();
            return i == null || AudioRecorderService.class.getName().equals(i.getComponent().getClassName()) ? i : null;
        });
        Robolectric.buildService(AudioRecorderService.class, start).create().startCommand(0, 1);
    }

    /** Job 1: centre records the tone, left marks, centre pauses/resumes, right stops: the name typed in the dialog names the mp3 in the list. */
    @Test
    public void recordThenStopSavesMp3InTheList() throws Exception {
        grantAll();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.btn_center).performClick();
        runRecorderService();
        waitFor(() -> home.recordManager.isEngineRunning() && home.homeController.durationMs > 300);
        home.findViewById(R.id.btn_left).performClick(); // marker
        home.findViewById(R.id.btn_center).performClick(); // pause
        assertFalse(home.recordManager.isActivelyRecording());
        home.findViewById(R.id.btn_center).performClick(); // resume
        waitFor(() -> home.recordManager.isActivelyRecording() && home.homeController.durationMs > 700);
        home.findViewById(R.id.btn_right).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) TestUi.find(dialog.getWindow().getDecorView(), v -> v instanceof EditText)).setText("Interview");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        AudioRecordItem item = waitFor(() -> AudioManager2.getInstance().allItems.stream()
                .filter(i -> i.audio.getPath().endsWith("Interview.mp3")).findFirst().orElse(null));
        File file = new File(item.audio.getPath());
        assertEquals(AppUtils.getPublicMusicDir(), file.getParentFile());
        byte[] head = Files.readAllBytes(file.toPath());
        assertTrue(head.length > 1000);
        // An MP3 starts with an ID3 tag or a frame sync.
        assertTrue(head[0] == 'I' && head[1] == 'D' && head[2] == '3' || (head[0] & 0xff) == 0xff && (head[1] & 0xe0) == 0xe0);
        assertTrue(item.audio.getDuration() >= 700);
        assertEquals(1, new AudioRecordItem(item.audio).points.size()); // the marker, read back from its saved file
        assertFalse(home.recordManager.isEngineRunning());
    }

    /** Job 5: the widget's record button starts the recorder service, its done button saves the take in the list. */
    @Test
    public void widgetRecordThenDoneSavesTheTake() {
        grantAll();
        app.sendBroadcast(new Intent(app, RecorderWidgetProvider.class).setAction("com.solvavan.superrecorder.ACTION_WIDGET_RECORD"));
        runRecorderService();
        AudioRecordingManager manager = AudioRecordingManager.getInstance();
        File take = waitFor(() -> manager.isEngineRunning() ? manager.outputFile : null);
        app.sendBroadcast(new Intent(app, RecorderWidgetProvider.class).setAction("com.solvavan.superrecorder.ACTION_WIDGET_DONE"));
        waitFor(() -> AudioManager2.getInstance().allItems.stream().anyMatch(i -> i.audio.getPath().equals(take.getPath())));
        assertFalse(manager.isEngineRunning());
        assertTrue(take.length() > 0);
    }

    @Test
    public void centreButtonWithoutMicPermissionStartsNothing() {
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_AUDIO");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.btn_center).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(home.recordManager.isEngineRunning());
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            assertFalse(AudioRecorderService.class.getName().equals(i.getComponent().getClassName()));
        }
        assertEquals(8, shadowOf(home).getLastRequestedPermission().requestCode);
    }
}

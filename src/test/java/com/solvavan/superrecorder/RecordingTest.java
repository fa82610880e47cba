package com.solvavan.superrecorder;

import static com.solvavan.superrecorder.TestUi.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import app.audio2.AudioRecordItem;
import app.audio4.AudioManager2;
import app.recorder.source.AudioRecordingManager;
import com.solvavan.superrecorder.activity.HomeActivity;
import com.solvavan.superrecorder.appwidget.RecorderWidgetProvider;
import com.solvavan.superrecorder.service.AudioRecorderService;
import java.io.File;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;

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

    /** Job 5: the widget's record button starts the recorder service, its done button saves the take in the list. */
    @Test
    public void widgetRecordThenDoneSavesTheTake() {
        shadowOf(app).grantPermissions("android.permission.RECORD_AUDIO", "android.permission.READ_MEDIA_AUDIO",
                "android.permission.POST_NOTIFICATIONS");
        app.sendBroadcast(new Intent(app, RecorderWidgetProvider.class).setAction("com.solvavan.superrecorder.ACTION_WIDGET_RECORD"));
        Intent start = waitFor(() -> {
            Intent i = shadowOf(app).getNextStartedService();
            return i == null || AudioRecorderService.class.getName().equals(i.getComponent().getClassName()) ? i : null;
        });
        Robolectric.buildService(AudioRecorderService.class, start).create().startCommand(0, 1);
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

package com.solvavan.superrecorder;

import static com.solvavan.superrecorder.TestUi.dialogView;
import static com.solvavan.superrecorder.TestUi.find;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import androidx.appcompat.app.AlertDialog;
import app.audio4.TokenStore;
import app.dialog.PasswordSetupDialog;
import app.media.PrefsStore;
import com.dotacamp.ratelib.RateDialogActivity;
import com.solvavan.superrecorder.activity.AboutUsActivity;
import com.solvavan.superrecorder.activity.PasswordManagerActivity;
import com.solvavan.superrecorder.activity.SettingActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job 28 settings, 27 password lock, 29 about and rate. */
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
}

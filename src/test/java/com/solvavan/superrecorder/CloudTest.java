package com.solvavan.superrecorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import app.cloud.auth.CloudAuthSession;
import app.cloudsync.CloudSync;
import app.cloudsync.CloudSyncManager;
import app.cloudsync2.CloudSignInProvider;
import com.microsoft.identity.client.MultipleAccountPublicClientApplication;
import com.solvavan.superrecorder.helper.cloudsync.activity.OneDriveAuthActivity;
import com.solvavan.superrecorder.testhost.CloudStorageHost;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Cloud sync: OneDrive sign-in (the intent of CloudProviderRegistry's handler) and the sync it turns on. */
@RunWith(AppTestRunner.class)
public class CloudTest {
    static {
        CloudStorageHost.start(); // before the app's classes read their hosts
    }

    @After
    public void syncOff() {
        CloudSync.syncEnabled = false;
    }

    /** Runs the sign-in screen and hands its result to the session, as the sync screen's launcher (AuthResultHandler 10) does. */
    static void signIn(CloudAuthSession session) throws Exception {
        Activity auth = Robolectric.buildActivity(OneDriveAuthActivity.class, new CloudSignInProvider(1).createIntent()).setup().get();
        TestUi.waitFor(auth::isFinishing);
        session.onActivityResult(shadowOf(auth).getResultCode(), shadowOf(auth).getResultIntent());
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    @Test
    public void oneDriveSignInTurnsSyncOnOnlyForASignedInAccount() throws Exception {
        // Wired as FilesFragment.onCreate and CloudSyncManager.startSync("ONEDRIVE") wire it.
        CloudSyncManager sync = new CloudSyncManager();
        sync.getState().callback = sync.getCloudErrorListener();
        sync.getState().providerId = "ONEDRIVE";

        signIn(sync.getState());
        assertFalse(CloudSync.syncEnabled);

        MultipleAccountPublicClientApplication.addAccountForTest("acc-1", "me@example.com", "tok-1");
        signIn(sync.getState());
        TestUi.waitFor(() -> CloudSync.syncEnabled);
        assertEquals("ONEDRIVE", CloudSync.lastRequestKey);
    }
}

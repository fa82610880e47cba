package com.solvavan.superrecorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import androidx.appcompat.app.AlertDialog;
import app.audio2.AudioRecordItem;
import app.audio4.AudioManager2;
import app.cloud.auth.CloudAuthSession;
import app.cloudsync.CloudSync;
import app.cloudsync.CloudSyncManager;
import app.cloudsync2.CloudSignInProvider;
import app.cloudsync2.GoogleDriveAuth;
import app.files.FilesFragment;
import com.dropbox.core.android.AuthActivity;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.microsoft.identity.client.MultipleAccountPublicClientApplication;
import com.solvavan.superrecorder.activity.HomeActivity;
import com.solvavan.superrecorder.activity.SettingActivity;
import com.solvavan.superrecorder.helper.cloudsync.activity.DropboxAuthActivity;
import com.solvavan.superrecorder.helper.cloudsync.activity.OneDriveAuthActivity;
import com.solvavan.superrecorder.testhost.CloudStorageHost;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Cloud sync (job 24): each provider's sign-in from the settings' chooser, the sync it turns on, and sync off. */
@RunWith(AppTestRunner.class)
public class CloudTest {
    static {
        CloudStorageHost.start(); // before the app's classes read their hosts
        CloudStorageHost.allowPatch(); // Android's HttpURLConnection sends the OneDrive/Drive PATCH the JDK's refuses
    }

    @Before
    public void newApp() {
        TestUi.forgetSingletons();
    }

    @After
    public void syncOff() {
        CloudSync.syncEnabled = false;
        GoogleSignIn.setSignedInAccountForTest(null);
        AuthActivity.result = null;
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

    /** The provider's app, which the settings' chooser asks for (i_2.X). */
    static void install(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** Taps the settings' sync switch on and the provider at the given row of the chooser. */
    static SettingActivity chooseProvider(int row) {
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TestUi.tap(screen.cloudSyncItem.switchView);
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        TestUi.touch(list, TestUi.waitFor(() -> list.getChildAt(row)));
        return screen;
    }

    /** The settings' sync rows, once sync is on: the switch on and the provider named as the chooser names it. */
    static void showsSyncOn(SettingActivity screen, String provider) {
        String name = screen.getString(provider.equals("DROPBOX") ? R.string.cloud_service_dropbox
                : provider.equals("ONEDRIVE") ? R.string.cloud_service_onedrive : R.string.cloud_service_google);
        TestUi.waitFor(() -> screen.cloudSyncItem.switchView.isChecked()
                && name.equals(screen.cloudProviderItem.valueView.getText().toString()));
        assertEquals(provider, CloudSync.lastRequestKey);
    }

    /** What the host holds, as another device sees it. */
    interface Host {
        /** The stored length of the file of that name, or null if there is none. */
        Long size(String name) throws Exception;

        /** Puts a recording there, through the storage API. */
        void put(String name, byte[] bytes) throws Exception;
    }

    /** Dropbox and OneDrive keep a folder tree on the host. */
    static Path inTree(String tree, String name) throws Exception {
        try (Stream<Path> files = Files.walk(CloudStorageHost.folder().resolve(tree))) {
            return files.filter(p -> p.getFileName().toString().equals(name)).findFirst().orElse(null);
        }
    }

    static Long treeSize(String tree, String name) throws Exception {
        try {
            Path p = inTree(tree, name);
            return p == null ? null : Files.size(p);
        } catch (java.nio.file.NoSuchFileException | java.io.UncheckedIOException e) {
            return null; // moved or deleted by the host while looked at: not there
        }
    }

    /** The folder of the uploaded recording, relative to the tree's root. */
    static String folderOf(String tree, String name) throws Exception {
        return CloudStorageHost.folder().resolve(tree).relativize(inTree(tree, name).getParent()).toString();
    }

    static final Host DROPBOX = new Host() {
        public Long size(String name) throws Exception {
            return treeSize("dropbox", name);
        }

        public void put(String name, byte[] bytes) throws Exception {
            String path = "/" + folderOf("dropbox", "dbx-up.wav") + "/" + name;
            call("POST", "/2/files/upload", "application/octet-stream", bytes, "Dropbox-API-Arg", "{\"path\":\"" + path + "\",\"mode\":\"add\"}");
        }
    };

    static final Host ONEDRIVE = new Host() {
        public Long size(String name) throws Exception {
            return treeSize("onedrive", name);
        }

        public void put(String name, byte[] bytes) throws Exception {
            call("PUT", "/v1.0/me/drive/special/approot:/" + folderOf("onedrive", "od-up.wav") + "/" + name + ":/content",
                    "application/octet-stream", bytes);
        }
    };

    static final Host DRIVE = new Host() {
        JSONObject find(String name) throws Exception {
            String q = java.net.URLEncoder.encode("name = '" + name + "' and trashed = false", "UTF-8");
            JSONArray files = new JSONObject(new String(call("GET", "/drive/v3/files?q=" + q, null, null))).getJSONArray("files");
            return files.length() == 0 ? null : files.getJSONObject(0);
        }

        public Long size(String name) throws Exception {
            JSONObject f = find(name);
            return f == null ? null : f.getLong("size");
        }

        public void put(String name, byte[] bytes) throws Exception {
            driveUpload(name, bytes, find("gd-up.wav").getJSONArray("parents"));
        }
    };

    /** Uploads a recording into the given Drive folders, as another device does. */
    static void driveUpload(String name, byte[] bytes, JSONArray parents) throws Exception {
        String meta = new JSONObject().put("name", name).put("mimeType", "audio/x-wav").put("parents", parents).toString();
        java.io.ByteArrayOutputStream body = new java.io.ByteArrayOutputStream();
        body.write(("--b1\r\nContent-Type: application/json; charset=UTF-8\r\n\r\n" + meta
                + "\r\n--b1\r\nContent-Type: audio/x-wav\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        body.write(bytes);
        body.write("\r\n--b1--\r\n".getBytes(StandardCharsets.UTF_8));
        call("POST", "/upload/drive/v3/files?uploadType=multipart", "multipart/related; boundary=b1", body.toByteArray());
    }

    /** The id of the Drive folder of that name under parent, made there if there is none yet. */
    static String driveFolder(String name, String parent) throws Exception {
        String q = java.net.URLEncoder.encode("name = '" + name + "' and '" + parent + "' in parents and trashed = false", "UTF-8");
        JSONArray found = new JSONObject(new String(call("GET", "/drive/v3/files?q=" + q, null, null))).getJSONArray("files");
        return found.length() > 0 ? found.getJSONObject(0).getString("id") : new JSONObject(new String(call("POST", "/drive/v3/files",
                "application/json", new JSONObject().put("name", name).put("mimeType", "application/vnd.google-apps.folder")
                        .put("parents", new JSONArray().put(parent)).toString().getBytes(StandardCharsets.UTF_8)))).getString("id");
    }

    @Test
    public void dropboxFromSettingsSignsInAndSyncs() throws Exception {
        dropboxFromSettings();
        syncsBothWaysThenOff(DROPBOX, "dbx", "DROPBOX");
    }

    /** Chooses Dropbox in the settings and signs in through its sign-in screen; sync is on. */
    static SettingActivity dropboxFromSettings() {
        install("com.dropbox.android");
        SettingActivity screen = chooseProvider(1);
        ShadowActivity.IntentForResult auth = TestUi.waitFor(() -> shadowOf(screen).getNextStartedActivityForResult());
        assertEquals(DropboxAuthActivity.class.getName(), auth.intent.getComponent().getClassName());
        // Dropbox's own sign-in screen returns the token pair (the browser leg, which can't be had here).
        ActivityController<DropboxAuthActivity> dropbox = Robolectric.buildActivity(DropboxAuthActivity.class, auth.intent).setup();
        AuthActivity.result = new Intent().putExtra("ACCESS_TOKEN", "oauth2:").putExtra("ACCESS_SECRET", "dbx-token")
                .putExtra("UID", "u1").putExtra("EXPIRES_AT", System.currentTimeMillis() + 3_600_000L);
        dropbox.pause().resume();
        TestUi.waitFor(dropbox.get()::isFinishing);
        shadowOf(screen).receiveResult(auth.intent, shadowOf(dropbox.get()).getResultCode(), shadowOf(dropbox.get()).getResultIntent());
        showsSyncOn(screen, "DROPBOX");
        return screen;
    }

    @Test
    public void oneDriveFromSettingsSignsInAndSyncs() throws Exception {
        MultipleAccountPublicClientApplication.addAccountForTest("acc-2", "me@example.com", "tok-2");
        // With an account on the device the chooser's silent sign-in (CloudAuthCallable) needs no screen.
        showsSyncOn(chooseProvider(2), "ONEDRIVE");
        syncsBothWaysThenOff(ONEDRIVE, "od", "ONEDRIVE");
    }

    @Test
    public void googleDriveSignInFailsThenSucceedsAndSyncs() throws Exception {
        install("com.google.android.apps.docs");
        // No Google account: the sign-in screen's answer is refused and sync stays off.
        SettingActivity screen = chooseProvider(0);
        ShadowActivity.IntentForResult auth = TestUi.waitFor(() -> shadowOf(screen).getNextStartedActivityForResult());
        shadowOf(screen).receiveResult(auth.intent, Activity.RESULT_OK, new Intent());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertFalse(CloudSync.syncEnabled);

        // zaa is play-services-auth's own factory (id, idToken, email, name, given, family, photo, expiry s, obfuscated id, granted scopes).
        GoogleSignIn.setSignedInAccountForTest(GoogleSignInAccount.zaa("g-1", null, "me@example.com", "Me", null, null, null,
                4_102_444_800L, "g-1", java.util.Set.of(GoogleDriveAuth.DRIVE_SCOPE)));
        // Signed in silently, or through the sign-in screen (when the last account differs), which now gives the account.
        SettingActivity again = chooseProvider(0);
        TestUi.waitFor(() -> CloudSync.syncEnabled || answerSignIn(again));
        showsSyncOn(again, "GOOGLE_DRIVE");
        syncsBothWaysThenOff(DRIVE, "gd", "GOOGLE_DRIVE");
    }

    /**
     * Two recordings already on the host, whose names differ only by a trailing number, are two recordings: turning
     * sync on (its first pass clears conflict copies) brings both down into the list.
     */
    @Test
    public void oneDriveKeepsRecordingsWhoseNamesDifferByANumber() throws Exception {
        for (File rec : numberedRecordings("od")) {
            call("PUT", "/v1.0/me/drive/special/approot:/SuperRecorder/AudioFiles/" + rec.getName().replace(" ", "%20") + ":/content",
                    "application/octet-stream", Files.readAllBytes(rec.toPath()));
        }
        TestUi.offMain(() -> AudioManager2.getInstance().ensureLoaded()); // the process reads its library
        MultipleAccountPublicClientApplication.addAccountForTest("acc-3", "me@example.com", "tok-3");
        SettingActivity screen = chooseProvider(2);
        showsSyncOn(screen, "ONEDRIVE");
        comeDown("od", screen);
    }

    /**
     * The host fails the listing of the recordings folder at turning sync on (an entry it can't read gives 500): that
     * pass fails instead of taking the folder as empty, so once the host answers again the recording comes down.
     */
    @Test
    public void oneDriveRecordingComesDownAfterAFailedListing() throws Exception {
        call("PUT", "/v1.0/me/drive/special/approot:/SuperRecorder/AudioFiles/od-far.wav:/content", "application/octet-stream",
                Files.readAllBytes(TestUi.wav(Files.createTempDirectory("elsewhere").toFile(), "od-far.wav", 1000, 0.3, i -> true).toPath()));
        Path unreadable = Files.createSymbolicLink(CloudStorageHost.folder().resolve("onedrive/SuperRecorder/AudioFiles/od-lost.wav"), Path.of("nowhere"));
        TestUi.offMain(() -> AudioManager2.getInstance().ensureLoaded());
        MultipleAccountPublicClientApplication.addAccountForTest("acc-4", "me@example.com", "tok-4");
        SettingActivity screen = chooseProvider(2);
        showsSyncOn(screen, "ONEDRIVE");
        // The first pass, which the poll starts, lists the folder while the host fails that listing.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(CloudSync.pollIntervalSec));
        TestUi.waitFor(() -> CloudSync.taskQueue.isEmpty() && !CloudSync.queueRunning.get());
        Files.delete(unreadable);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(CloudSync.pollIntervalSec));
        TestUi.waitFor(() -> item("od-far.wav"));
        TestUi.tap(screen.cloudSyncItem.switchView);
        TestUi.waitFor(() -> !CloudSync.syncEnabled);
    }

    @Test
    public void googleDriveKeepsRecordingsWhoseNamesDifferByANumber() throws Exception {
        JSONArray audioFiles = new JSONArray().put(driveFolder("AudioFiles", driveFolder("SuperRecorder", "root")));
        for (File rec : numberedRecordings("gd")) {
            driveUpload(rec.getName(), Files.readAllBytes(rec.toPath()), audioFiles);
        }
        TestUi.offMain(() -> AudioManager2.getInstance().ensureLoaded());
        install("com.google.android.apps.docs");
        GoogleSignIn.setSignedInAccountForTest(GoogleSignInAccount.zaa("g-2", null, "me@example.com", "Me", null, null, null,
                4_102_444_800L, "g-2", java.util.Set.of(GoogleDriveAuth.DRIVE_SCOPE)));
        SettingActivity screen = chooseProvider(0);
        TestUi.waitFor(() -> CloudSync.syncEnabled || answerSignIn(screen));
        showsSyncOn(screen, "GOOGLE_DRIVE");
        comeDown("gd", screen);
    }

    @Test
    public void dropboxKeepsRecordingsWhoseNamesDifferByANumber() throws Exception {
        for (File rec : numberedRecordings("dbx")) {
            call("POST", "/2/files/upload", "application/octet-stream", Files.readAllBytes(rec.toPath()),
                    "Dropbox-API-Arg", "{\"path\":\"/SuperRecorder/AudioFiles/" + rec.getName() + "\",\"mode\":\"add\"}");
        }
        TestUi.offMain(() -> AudioManager2.getInstance().ensureLoaded());
        comeDown("dbx", dropboxFromSettings());
    }

    /** Two different recordings named "<prefix> talk 2" and "<prefix> talk 3", made on another device. */
    static File[] numberedRecordings(String prefix) throws Exception {
        File dir = Files.createTempDirectory("elsewhere").toFile();
        return new File[]{TestUi.wav(dir, prefix + " talk 2.wav", 1000, 0.3, i -> true), TestUi.wav(dir, prefix + " talk 3.wav", 1400, 0.3, i -> true)};
    }

    /** Both come down into the list at the first pass, which the poll starts; then the settings' switch turns sync off. */
    static void comeDown(String prefix, SettingActivity screen) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(CloudSync.pollIntervalSec));
        TestUi.waitFor(() -> item(prefix + " talk 2.wav") != null && item(prefix + " talk 3.wav") != null);
        TestUi.tap(screen.cloudSyncItem.switchView);
        TestUi.waitFor(() -> !CloudSync.syncEnabled);
    }

    /**
     * A recording made now is uploaded; one another device puts on the host comes down into the list at the
     * next poll; a rename in the list's editor renames it on the host; deletes from rows' menus delete the renamed
     * one and, a second later, the one that came down there too, and that one does not come back; after a new
     * start the settings screen shows sync on with its provider and its switch turns it off.
     */
    static void syncsBothWaysThenOff(Host host, String prefix, String provider) throws Exception {
        File made = TestUi.addRecording(prefix + "-up.wav", 1500, i -> true);
        TestUi.waitFor(() -> Long.valueOf(made.length()).equals(size(host, made.getName())));

        File elsewhere = TestUi.wav(Files.createTempDirectory("elsewhere").toFile(), prefix + "-down.wav", 1000, 0.3, i -> true);
        host.put(elsewhere.getName(), Files.readAllBytes(elsewhere.toPath()));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(CloudSync.pollIntervalSec));
        AudioRecordItem down = TestUi.waitFor(() -> item(elsewhere.getName()));
        assertEquals(elsewhere.length(), new File(down.audio.getPath()).length());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        FilesFragment files = TestUi.waitFor(() -> (FilesFragment) home.getSupportFragmentManager().findFragmentByTag("home_0"));
        AudioManager2 list = AudioManager2.getInstance();
        int pos = 0;
        while (list.getItemAt(pos) != item(made.getName())) pos++;
        files.showTagEditor(pos, list.getItemAt(pos), -1L);
        AlertDialog editor = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) TestUi.find(editor.getWindow().getDecorView(), v -> v instanceof EditText)).setText(prefix + "-renamed");
        editor.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestUi.waitFor(() -> size(host, prefix + "-renamed.wav"));
        assertEquals(null, size(host, made.getName()));
        File renamed = new File(item(prefix + "-renamed.wav").audio.getPath());
        TestUi.waitFor(() -> TestUi.row(home, renamed).findViewById(R.id.cloudSyncCompletedView).isShown()); // the rename's sync done
        Robolectric.setupContentProvider(LibraryTest.EmptyMediaStore.class, "media"); // no MediaStore trash: deleted for good
        // The renamed one, then the one from the host a second later, while the pass after the first delete lists the host.
        for (File gone : new File[]{renamed, new File(down.audio.getPath())}) {
            TestUi.rowMenu(home, gone, R.string.delete);
            TestUi.tap(TestUi.waitFor(() -> TestUi.text(TestUi.dialogView(), RuntimeEnvironment.getApplication().getString(R.string.dialog_confirm))));
            TestUi.waitFor(() -> !gone.exists() && size(host, gone.getName()) == null);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        }

        TestUi.newStart();
        Robolectric.buildActivity(HomeActivity.class).setup();
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        showsSyncOn(screen, provider);
        TestUi.tap(screen.cloudSyncItem.switchView);
        TestUi.waitFor(() -> !CloudSync.syncEnabled);
        // Once off, the rows take taps again: the provider row opens the chooser.
        TestUi.tap(screen.cloudProviderItem);
        TestUi.waitFor(() -> TestUi.text(TestUi.dialogView(), screen.getString(R.string.cloud_sync_provider_select_title)));
        assertTrue(screen.cloudSyncItem.switchView.isEnabled());
    }

    static boolean answerSignIn(Activity screen) {
        ShadowActivity.IntentForResult auth = shadowOf(screen).getNextStartedActivityForResult();
        if (auth != null) shadowOf(screen).receiveResult(auth.intent, Activity.RESULT_OK, new Intent());
        return false;
    }

    static Long size(Host host, String name) {
        try {
            return host.size(name);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    static AudioRecordItem item(String name) {
        AudioManager2 list = AudioManager2.getInstance();
        for (int i = 0; i < list.getVisibleCount(); i++) {
            AudioRecordItem it = list.getItemAt(i);
            if (it != null && new File(it.audio.getPath()).getName().equals(name)) return it;
        }
        return null;
    }

    /** A call to the host's storage API, as another device makes it; returns the answer. */
    static byte[] call(String method, String path, String type, byte[] body, String... headers) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(System.getProperty("dropbox_api.base_url") + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Authorization", "Bearer other-device");
        for (int i = 0; i < headers.length; i += 2) c.setRequestProperty(headers[i], headers[i + 1]);
        if (body != null) {
            c.setRequestProperty("Content-Type", type);
            c.setDoOutput(true);
            c.getOutputStream().write(body);
        }
        assertEquals(200, c.getResponseCode() / 100 * 100);
        try (java.io.InputStream in = c.getInputStream()) {
            return in.readAllBytes();
        }
    }
}

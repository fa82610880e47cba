/*
 * Robolectric tests that drive the recordings library through its screens and entry points: the
 * files tab, search, tags, the trash, sorting, sharing, import, migration from the old version and
 * locking. Before each test, permissions are granted and an empty MediaStore provider is
 * installed; some tests then replace it with a scanned one or add an external-storage documents
 * provider. Most tests plant WAV files with recording(), open Home, and wait until the library has
 * loaded them. They then act and check three views of the same state: AudioManager2's visible
 * list, the files on disk, and the Room rows read by rows(). forgetSingletons runs after every
 * test, so that no test sees another's library, tags or database.
 */
package com.solvavan.superrecorder;

import static com.solvavan.superrecorder.TestUi.text;
import static com.solvavan.superrecorder.TestUi.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import adapters.SelectableRecordAdapter;
import app.audio2.AudioRecordItem;
import app.audio4.AudioManager2;
import app.audio4.SyncStateHolder;
import app.audio4.TagStore;
import app.audio4.TokenStore;
import app.files.FilesFragment;
import app.media.PrefsStore;
import app.net.MainThread;
import app.util2.AppUtils;
import com.solvavan.superrecorder.activity.HomeActivity;
import com.solvavan.superrecorder.activity.ManagerTagActivity;
import com.solvavan.superrecorder.activity.SearchAudioActivity;
import com.solvavan.superrecorder.activity.SettingActivity;
import com.solvavan.superrecorder.activity.TrashBoxActivity;
import com.solvavan.superrecorder.dao.data.Audio;
import com.solvavan.superrecorder.helper.MyDatabase;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

/** Jobs 6 to 9: the recordings list, the trash, the tags and the search. */
@RunWith(AppTestRunner.class)
public class LibraryTest {
    /**
     * The application Robolectric builds for the running test; JUnit makes a new instance per
     * test, so each test reads its own app.
     */
    final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void storageGranted() {
        // Granted up front so the screens find audio and storage access already given and go
        // straight to loading the library instead of asking.
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_AUDIO", "android.permission.RECORD_AUDIO");
        // "media" is MediaStore's authority, so every MediaStore query or update the app makes
        // reaches this provider; tests that need scanned files register ScannedMediaStore under
        // the same authority afterwards.
        Robolectric.setupContentProvider(EmptyMediaStore.class, "media");
    }

    /** Robolectric has no MediaStore: this one indexes nothing, as on a device where no file was scanned yet. */
    public static class EmptyMediaStore extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * A null cursor is what every MediaStore lookup gets, so no recording has an id and the
         * app takes its unindexed paths.
         */
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        /**
         * Delete and update report zero rows changed, so no MediaStore trash or delete ever
         * succeeds here.
         */
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** The app keeps its library, tags, settings and database in singletons; each test starts a new app. */
    @After
    public void forgetSingletons() {
        // Runs after every test, whatever its outcome, so the next test's new app builds its
        // stores again instead of finding this one's.
        TestUi.forgetSingletons();
    }

    /**
     * setup() takes the activity through create, start and resume; the library load it triggers
     * finishes later, so callers wait for a row before acting.
     */
    HomeActivity home() {
        return Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup().get();
    }

    /** A finished recording in the recordings folder. Robolectric's MediaMetadataRetriever reads no file: it is told the length. */
    static File recording(String name, int ms) throws Exception {
        // The file is named name plus ".wav" in the public music folder, the one the files tab
        // lists; recording("Lecture", 65000) gives Lecture.wav, 65 seconds long.
        File f = TestUi.wav(AppUtils.getPublicMusicDir(), name + ".wav", ms, 0.5, t -> true);
        // Keyed by the absolute path, so the duration is only found when the app asks for that
        // same path string; it stores the length as text, "65000" for 65000 ms.
        ShadowMediaMetadataRetriever.addMetadata(f.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(ms));
        return f;
    }

    static List<Audio> rows() {
        try {
            // Room refuses queries on the main thread by default, so the DAO read runs through
            // TestUi.offMain and its result is handed back.
            return TestUi.offMain(() -> MyDatabase.getInstance(RuntimeEnvironment.getApplication()).audioDao().getAll());
        } catch (Exception e) {
            // Turning the checked exception into an AssertionError lets the waitFor lambdas call
            // rows() without declaring exceptions, while still failing the test.
            throw new AssertionError(e);
        }
    }

    /** The row of the files tab's list that holds this recording (the list's item_record layout is still a placeholder). */
    static AudioRecordItem listed(RecyclerView list, File file) {
        // The cast holds only while the files tab uses SelectableRecordAdapter; any other adapter
        // fails here with a ClassCastException.
        SelectableRecordAdapter adapter = (SelectableRecordAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            AudioRecordItem item = adapter.getAudio(i);
            // Items the adapter gives as null are skipped; paths are matched against the absolute
            // path, the form recording() registers.
            if (item != null && item.audio.getPath().equals(file.getAbsolutePath())) return item;
        }
        // Null, not an exception, so waitFor keeps polling until the library has loaded the file.
        return null;
    }

    @Test
    public void filesTabListsRecordingWithItsDuration() throws Exception {
        File lecture = recording("Lecture", 65000);
        RecyclerView list = home().findViewById(R.id.records);
        // The item comes from the adapter, and the next assertion reads the database, so the
        // duration is checked both in the list and in the stored row.
        AudioRecordItem item = waitFor(() -> listed(list, lecture));
        assertEquals(65000, item.audio.getDuration());
        assertTrue(rows().stream().anyMatch(a -> a.getPath().equals(lecture.getAbsolutePath()) && a.getDuration() == 65000));
    }

    /** Types the text into the open dialog's field and presses its confirm button. */
    void answer(String input) {
        // The first EditText of the open dialog gets the text before the confirm button is
        // clicked, so the button's handler reads the typed value.
        View dialog = TestUi.dialogView();
        ((EditText) TestUi.find(dialog, v -> v instanceof EditText)).setText(input);
        // The confirm button is found by its label, so a change to R.string.dialog_confirm changes
        // which view is pressed.
        text(dialog, app.getString(R.string.dialog_confirm)).performClick();
    }

    static List<String> tagsKept() {
        // Dropping the singleton makes getInstance build a new store that loads from storage, so
        // the list returned is what was kept, not what is in memory.
        TagStore.instance = null;
        TagStore store = TagStore.getInstance();
        // The new store loads asynchronously and counts loadedLatch down when it is done; reading
        // tagList before that could give an empty list.
        waitFor(() -> store.loadedLatch.getCount() == 0);
        return store.tagList.stream().map(t -> t.value).collect(Collectors.toList());
    }

    @Test
    public void tagAddedInTheManagerIsListedAndKept() throws Exception {
        ActivityController<ManagerTagActivity> screen = Robolectric.buildActivity(ManagerTagActivity.class, new Intent(app, ManagerTagActivity.class)).setup();
        Menu menu = ((Toolbar) screen.get().findViewById(R.id.toolbar)).getMenu();
        // The toolbar's first menu item is the add action; performIdentifierAction runs it as a
        // tap would.
        menu.performIdentifierAction(menu.getItem(0).getItemId(), 0);
        answer("Work");
        // The new tag is at index 0 of the in-memory list right after the dialog is confirmed.
        assertEquals("Work", TagStore.getInstance().tagList.get(0).value);
        // The screen is torn down before tagsKept reloads, so the kept list cannot come from the
        // open screen's store.
        screen.pause().stop().destroy();
        assertEquals(List.of("Work"), tagsKept());
    }

    @Test
    public void searchFromTheFilesTabFindsRecordingsByName() throws Exception {
        File lecture = recording("Lecture", 65000);
        recording("Memo", 5000);
        HomeActivity home = home();
        waitFor(() -> listed(home.findViewById(R.id.records), lecture));
        // The query "lect" matches "Lecture" despite the capital L, so the search compares names
        // without regard to case; "Memo" does not match and is left out.
        searchFor(home, "lect");
        // searchResults is read straight from the library singleton, not from the search screen's
        // views.
        List<AudioRecordItem> found = AudioManager2.getInstance().searchResults;
        assertEquals(List.of(lecture.getAbsolutePath()), found.stream().map(a -> a.audio.getPath()).collect(Collectors.toList()));
    }

    static int position(File file) {
        // Positions are indexes into the visible list, after any filter and sort, which is what
        // FilesFragment and AudioManager2's position-taking methods expect.
        AudioManager2 library = AudioManager2.getInstance();
        for (int i = 0; i < library.getVisibleCount(); i++) {
            if (library.getItemAt(i).audio.getPath().equals(file.getAbsolutePath())) return i;
        }
        // -1 stands for not listed; tests wait on it to tell that a recording has left or joined
        // the list.
        return -1;
    }

    FilesFragment filesTab(File shown) {
        HomeActivity home = home();
        waitFor(() -> listed(home.findViewById(R.id.records), shown));
        // "home_0" is the tag Home's first tab fragment is found by; the cast fails if another
        // fragment holds that tag.
        return (FilesFragment) home.getSupportFragmentManager().findFragmentByTag("home_0");
    }

    /** Robolectric keeps no MediaStore trash, so the list takes the code's delete-for-good branch. */
    @Test
    public void deleteFromTheListAsksThenRemovesFileAndRow() throws Exception {
        File lecture = recording("Lecture", 65000);
        FilesFragment files = filesTab(lecture);
        // Action code 5 of accept() is the row's delete; it opens a confirmation dialog before
        // anything is removed.
        files.accept(position(lecture), 5);
        // The dialog may show a moment after the action, so the test waits for it to exist and be
        // showing before looking for its confirm button.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        text(TestUi.dialogView(), app.getString(R.string.dialog_confirm)).performClick();
        // The list and the file go first; the database row is checked separately because its
        // removal can finish later.
        waitFor(() -> position(lecture) == -1 && !lecture.exists());
        waitFor(() -> rows().stream().noneMatch(a -> a.getPath().equals(lecture.getAbsolutePath())));
    }

    /** Types the name into the list's rename editor and presses OK. */
    static void rename(FilesFragment files, File file, String name) {
        // The item is looked up at the same position, so the editor opens on the row that holds
        // the file; -1L is the id of a file the system has not indexed.
        files.showTagEditor(position(file), AudioManager2.getInstance().getItemAt(position(file)), -1L);
        // The editor is the most recent dialog; the cast fails if another kind of dialog opened
        // after it.
        AlertDialog editor = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) TestUi.find(editor.getWindow().getDecorView(), v -> v instanceof EditText)).setText(name);
        editor.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void renameFromTheListRefusesAnEmptyOrTakenNameThenRenamesFileAndRow() throws Exception {
        File lecture = recording("Lecture", 65000);
        File taken = recording("Taken", 1000);
        FilesFragment files = filesTab(lecture);
        // The list's rename first has the system index the file (MediaScannerConnection), which Robolectric never
        // answers; the editor it then opens for an unindexed file (id -1) is opened here.
        rename(files, lecture, "  ");
        // A name of spaces only counts as empty: it is refused with the non-empty-name toast and
        // nothing is renamed.
        waitFor(() -> app.getString(R.string.file_name_non_empty).equals(ShadowToast.getTextOfLatestToast()));
        rename(files, lecture, "Taken");
        // "Taken" is the name of another file, so the rename is refused and both files stay where
        // they were.
        assertTrue(lecture.exists() && taken.exists());
        // Surrounding spaces are trimmed and the extension kept, so " Seminar " gives Seminar.wav
        // in the same folder.
        rename(files, lecture, " Seminar ");
        File seminar = new File(lecture.getParentFile(), "Seminar.wav");
        waitFor(() -> seminar.exists() && !lecture.exists() && position(seminar) != -1);
        // The database row follows the new path, checked after the file and the list because it
        // may lag behind them.
        waitFor(() -> rows().stream().anyMatch(a -> a.getPath().equals(seminar.getAbsolutePath())));
    }

    @Test
    public void listSortsNewestFirstOrLongestFirst() throws Exception {
        File lecture = recording("Lecture", 65000);
        File memo = recording("Memo", 5000);
        // setLastModified returns false when it fails, hence the assert; Memo, at 1.7e12 ms, is
        // newer than Lecture, at 1.6e12 ms.
        assertTrue(lecture.setLastModified(1_600_000_000_000L) && memo.setLastModified(1_700_000_000_000L));
        filesTab(memo);
        AudioManager2 library = AudioManager2.getInstance();
        // Order 1 puts Memo, the newer file, before Lecture, so it sorts by modification time,
        // newest first.
        library.sortBy(1);
        assertTrue(position(memo) < position(lecture));
        // Order 2 puts Lecture (65000 ms) before Memo (5000 ms), so it sorts by length, longest
        // first.
        library.sortBy(2);
        assertTrue(position(lecture) < position(memo));
    }

    @Test
    public void tagChosenInTheListsEditorIsSavedOnTheRecording() throws Exception {
        File lecture = recording("Lecture", 65000);
        FilesFragment files = filesTab(lecture);
        // The tag's key, not its label, is what the recording stores.
        String work = TagStore.getInstance().addTag("Work").key;
        files.showTagEditor(position(lecture), AudioManager2.getInstance().getItemAt(position(lecture)), -1L);
        AlertDialog editor = (AlertDialog) ShadowDialog.getLatestDialog();
        // The tag is chosen by clicking the view labelled "Work" inside the editor.
        text(editor.getWindow().getDecorView(), "Work").performClick();
        editor.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // With one tag chosen, the stored tags field equals that tag's key exactly.
        waitFor(() -> rows().stream().anyMatch(a -> a.getPath().equals(lecture.getAbsolutePath()) && work.equals(a.getTags())));
    }

    /**
     * The row's tag panel: its settings icon opens the tag manager, whose empty view goes once a tag is added there
     * (TagStore tells the open tag lists, the panel too); its add entry names a new tag, which the panel lists chosen.
     */
    @Test
    public void tagPanelOpensTheTagManagerAndAddsATag() throws Exception {
        File lecture = recording("Lecture", 65000);
        FilesFragment files = filesTab(lecture);
        // The panel is the open dialog's view and stays open while the manager screen is driven.
        files.accept(position(lecture), 16); // the row menu's tag entry
        View panel = TestUi.dialogView();
        TestUi.tap(panel.findViewById(R.id.ic_setting));
        Intent open = shadowOf(files.requireActivity()).getNextStartedActivity();
        // The settings icon starts the manager through the fragment's activity; the intent is
        // checked and then used to build the manager.
        assertEquals(ManagerTagActivity.class.getName(), open.getComponent().getClassName());
        ManagerTagActivity manager = Robolectric.buildActivity(ManagerTagActivity.class, open).setup().get();
        // No tags exist yet, so the manager starts on its empty view.
        assertEquals(View.VISIBLE, manager.emptyView.getVisibility());
        Menu menu = ((Toolbar) manager.findViewById(R.id.toolbar)).getMenu();
        menu.performIdentifierAction(menu.getItem(0).getItemId(), 0);
        answer("Home");
        // Both updates must arrive: the manager hides its empty view and the still-open panel
        // lists "Home", since the store tells every open tag list.
        waitFor(() -> manager.emptyView.getVisibility() == View.GONE && text(panel, "Home") != null);

        // Holds one child per tag, with the add entry as the last child.
        android.view.ViewGroup tags = panel.findViewById(R.id.ll_root);
        TestUi.tap(tags.getChildAt(tags.getChildCount() - 1)); // the add entry, after the tags
        answer("Work");
        // The tag added from the panel comes back already selected on the panel.
        assertTrue(waitFor(() -> text(panel, "Work")).isSelected());
    }

    @Test
    public void filterByTagShowsOnlyThatTagsRecordings() throws Exception {
        File lecture = recording("Lecture", 65000);
        File memo = recording("Memo", 5000);
        FilesFragment files = filesTab(lecture);
        waitFor(() -> position(memo) != -1);
        AudioManager2 library = AudioManager2.getInstance();
        // Only Lecture gets the Work tag, so the filter must drop Memo.
        library.setTagsAt(position(lecture), library.getItemAt(position(lecture)), TagStore.getInstance().addTag("Work").key);
        files.requireView().findViewById(R.id.iv_filter).performClick();
        text(TestUi.dialogView(), "Work").performClick();
        // The filter leaves a single visible row, and position 0 is Lecture.
        assertEquals(1, library.getVisibleCount());
        assertEquals(lecture.getAbsolutePath(), library.getItemAt(0).audio.getPath());
        // While a filter is on, the switcher bar shows and names the filtering tag.
        assertEquals(View.VISIBLE, files.requireView().findViewById(R.id.tag_switcher).getVisibility());
        assertEquals("Work", ((android.widget.TextView) files.requireView().findViewById(R.id.tv_tag)).getText().toString());
    }

    /** Filtered by a tag, the top recording given another tag in the list's editor leaves the list; the rows show the rest. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "h2000dp") // every row of the list on screen
    public void recordingTaggedOutOfTheFilterLeavesTheRowsShowingTheRest() throws Exception {
        File lecture = recording("Lecture", 65000);
        File memo = recording("Memo", 5000);
        File talk = recording("Talk", 3000);
        // Lecture is the newest of the three and Talk the oldest, so Lecture is expected at
        // position 0 of the list.
        assertTrue(lecture.setLastModified(1_700_000_000_000L) && memo.setLastModified(1_600_000_000_000L) && talk.setLastModified(1_500_000_000_000L));
        FilesFragment files = filesTab(lecture);
        waitFor(() -> position(memo) != -1 && position(talk) != -1);
        AudioManager2 library = AudioManager2.getInstance();
        // Home is added only so the editor has a second tag to choose.
        String work = TagStore.getInstance().addTag("Work").key;
        TagStore.getInstance().addTag("Home");
        // All three carry Work, so the filter keeps each of them at first.
        for (File f : new File[] {lecture, memo, talk}) library.setTagsAt(position(f), library.getItemAt(position(f)), work);
        files.requireView().findViewById(R.id.iv_filter).performClick();
        text(TestUi.dialogView(), "Work").performClick();
        RecyclerView list = files.requireView().findViewById(R.id.records);
        // The rows must be drawn, not only listed, before the editor opens, so the later check
        // compares drawn views with drawn views.
        waitFor(() -> position(lecture) == 0 && text(list, "Lecture") != null && text(list, "Memo") != null && text(list, "Talk") != null);
        // Position 0 is Lecture, as waited for above.
        files.showTagEditor(0, library.getItemAt(0), -1L);
        AlertDialog editor = (AlertDialog) ShadowDialog.getLatestDialog();
        text(editor.getWindow().getDecorView(), "Home").performClick();
        editor.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The check is on the drawn rows, so it fails both if Lecture still shows and if the rows
        // for Memo and Talk are stale or missing.
        waitFor(() -> text(list, "Lecture") == null && text(list, "Memo") != null && text(list, "Talk") != null);
    }

    /** A MediaStore that has scanned every recording, as the device's does: ids by path, paths by id, trash and delete. */
    public static class ScannedMediaStore extends EmptyMediaStore {
        /**
         * Ids are list positions plus one: the first path seen gets id 1, the second id 2, for the
         * whole life of the provider.
         */
        final List<String> paths = new java.util.ArrayList<>();
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            // A selection starting with "_id" carries an id in its first argument, and
            // paths.get(id - 1) turns it back into a path; any other selection carries a path. For
            // example, a query for Lecture.wav first makes it id 1, and a later "_id" query with
            // "1" returns that path.
            String path = s.startsWith("_id") ? paths.get(Integer.parseInt(a[0]) - 1) : a[0];
            // An unseen path is added at the end, so looking a file up also indexes it.
            if (!paths.contains(path)) paths.add(path);
            android.database.MatrixCursor c = new android.database.MatrixCursor(new String[] {"_id", "_data", "owner_package_name"});
            // The owner column holds the app's own package, so every file reads as the app's own.
            c.addRow(new Object[] {paths.indexOf(path) + 1, path, getContext().getPackageName()});
            return c;
        }
        /**
         * Every update and delete reports one row changed, so trash, restore and delete all
         * succeed as far as the app can tell.
         */
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 1; }
        @Override public int delete(Uri uri, String s, String[] a) { return 1; }
    }

    static void longPress(TrashBoxActivity trash, int row) {
        RecyclerView list = trash.findViewById(R.id.recyclerView);
        // The view holder exists only once the row is bound, hence the wait; a long press on it
        // brings up the trash's restore and delete actions.
        waitFor(() -> list.findViewHolderForAdapterPosition(row)).itemView.performLongClick();
    }

    /** Both trashed from their row menus; the one restored shows its own date again, the other is deleted for good. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "h2000dp") // every row of the list on screen
    public void trashedRecordingIsRestoredOrDeletedForeverInTheTrash() throws Exception {
        // Replaces the empty store registered before the test, so these deletes go to the trash
        // instead of removing files for good.
        Robolectric.setupContentProvider(ScannedMediaStore.class, "media");
        File lecture = recording("Lecture", 65000);
        File memo = recording("Memo", 5000);
        // Built in the default time zone; the date text checked on the row below is this day.
        long recorded = new java.util.GregorianCalendar(2022, java.util.Calendar.AUGUST, 20, 12, 0).getTimeInMillis();
        assertTrue(lecture.setLastModified(recorded));
        FilesFragment files = filesTab(lecture);
        Activity home = files.requireActivity();
        // The date shows on the row before trashing, so the check after restoring shows it was
        // kept.
        waitFor(() -> text(TestUi.row(home, lecture), "Aug 20, 2022"));
        for (File f : List.of(lecture, memo)) {
            TestUi.rowMenu(home, f, R.string.delete);
            // Each recording leaves the list before the next row menu is opened.
            waitFor(() -> position(f) == -1);
        }
        TestUi.tap(files.requireView().findViewById(R.id.iv_trash_entry));
        // The trash screen is built from the intent the trash entry started.
        TrashBoxActivity trash = Robolectric.buildActivity(TrashBoxActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        waitFor(() -> trash.viewModel.audios.size() == 2);
        // The trash's order is not fixed by this test, so Lecture's row index is taken from the
        // view model.
        longPress(trash, trash.viewModel.audios.get(0).audio.getPath().equals(lecture.getAbsolutePath()) ? 0 : 1);
        // Checks the label words of both action bars, top and bottom, before one is used.
        ScreensTest.words(trash.getWindow().getDecorView(), R.id.restore_top_view, R.string.label_restore, R.id.delete_top_view, R.string.delete,
                R.id.restore_bottom_view, R.string.label_restore, R.id.delete_bottom_view, R.string.delete);
        TestUi.tap(trash.findViewById(R.id.restore_top_view));
        // The restored recording is back in the library and the trash holds one recording.
        waitFor(() -> position(lecture) != -1 && trash.viewModel.audios.size() == 1);
        waitFor(() -> text(TestUi.row(home, lecture), "Aug 20, 2022"));
        // After the restore only Memo is left, at row 0.
        longPress(trash, 0);
        TestUi.tap(trash.findViewById(R.id.delete_top_view));
        // Deleting from the trash removes the file and its database row.
        waitFor(() -> !memo.exists() && rows().stream().noneMatch(a -> a.getPath().equals(memo.getAbsolutePath())));
        // Lecture is back with the 256 bit of its state clear and its create time equal to the
        // file's original time.
        assertTrue(lecture.exists() && rows().stream().anyMatch(a -> a.getPath().equals(lecture.getAbsolutePath())
                && (a.getState() & 256) == 0 && a.getCreateTime() == recorded));
    }

    /** The name and size other apps see for the shared uri. */
    String shared(Uri uri) {
        // A null projection asks the share uri's provider for its default columns; the read needs
        // DISPLAY_NAME and SIZE among them.
        try (Cursor c = app.getContentResolver().query(uri, null, null, null, null)) {
            c.moveToFirst();
            // The result is the display name, a space, then the size in bytes, for example
            // "Lecture.wav " followed by the file's length.
            return c.getString(c.getColumnIndexOrThrow(android.provider.OpenableColumns.DISPLAY_NAME)) + " "
                    + c.getLong(c.getColumnIndexOrThrow(android.provider.OpenableColumns.SIZE));
        }
    }

    @Test
    public void shareFromTheListOffersTheRecordingToOtherApps() throws Exception {
        File lecture = recording("Lecture", 65000);
        FilesFragment files = filesTab(lecture);
        // Action code 4 of accept() is the row's share.
        files.accept(position(lecture), 4);
        // The started activity is a chooser; the send intent it offers is its EXTRA_INTENT.
        Intent send = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The stream uri must give the file's own name and byte length to whoever reads it.
        assertEquals("Lecture.wav " + lecture.length(), shared(send.getParcelableExtra(Intent.EXTRA_STREAM)));
    }

    @Test
    public void batchSelectAllThenShareSendsEverySelectedRecording() throws Exception {
        File lecture = recording("Lecture", 65000);
        File memo = recording("Memo", 5000);
        FilesFragment files = filesTab(lecture);
        waitFor(() -> position(memo) != -1);
        // Code 6 is the row's long press, which starts the selection mode with this row chosen,
        // hence the title "1".
        files.accept(position(lecture), 6); // a row's long press
        ActionMode mode = files.getActionMode();
        assertEquals("1", mode.getTitle().toString());
        mode.getMenu().performIdentifierAction(R.id.action_select_all, 0);
        assertEquals("3", mode.getTitle().toString()); // with the demo recording the first start adds
        mode.getMenu().performIdentifierAction(R.id.action_share, 0);
        Intent send = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // With several uris the send action is ACTION_SEND_MULTIPLE, with EXTRA_STREAM as a list.
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        ArrayList<Uri> sent = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        File demo = new File(AppUtils.getRecorderDir(), "Demo audio.m4a"); // the app's asset, copied on the first start
        // Sorting the name-and-size strings makes the check independent of the order of the uris;
        // "Demo" comes before "Lecture", which comes before "Memo".
        assertEquals(List.of("Demo audio.m4a " + demo.length(), "Lecture.wav " + lecture.length(), "Memo.wav " + memo.length()),
                sent.stream().map(this::shared).sorted().collect(Collectors.toList()));
    }

    /** The document picker hands back a file it can read in place. */
    @Test
    public void importFromStorageListsThePickedFileWithItsDuration() throws Exception {
        File memo = recording("Memo", 5000);
        // The picked file sits in the app's external files folder, apart from the recordings
        // folder.
        File picked = TestUi.wav(new File(app.getExternalFilesDir(null), "Download"), "Interview.wav", 3000, 0.5, t -> true);
        ShadowMediaMetadataRetriever.addMetadata(picked.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
        HomeActivity home = home();
        waitFor(() -> listed(home.findViewById(R.id.records), memo));
        home.findViewById(R.id.v_import).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        // Import asks the system document picker for a file.
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.intent.getAction());
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // The list shows the picked file at its own path, which is what reading it in place means
        // here.
        waitFor(() -> position(picked) != -1);
        assertEquals(3000, AudioManager2.getInstance().getItemAt(position(picked)).audio.getDuration());
        // The duration comes from the metadata registered for the picked path, both in the list
        // and in the database.
        waitFor(() -> rows().stream().anyMatch(a -> a.getPath().equals(picked.getAbsolutePath()) && a.getDuration() == 3000));
    }

    /** Taps the tag row and picks an entry of its popup menu (delete, rename). */
    static void tagMenu(ManagerTagActivity screen, int row, int entry) {
        RecyclerView list = screen.findViewById(R.id.list_tag);
        // A plain click on a tag row opens its popup menu.
        waitFor(() -> list.findViewHolderForAdapterPosition(row)).itemView.performClick();
        // The popup is the latest one the application's shadow recorded; it appears after the
        // click, hence the wait.
        PopupWindow popup = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        ListView entries = TestUi.find(popup.getContentView(), v -> v instanceof ListView);
        // Entry index 0 deletes the tag and index 1 renames it, as the test below uses them.
        entries.performItemClick(null, entry, 0);
    }

    @Test
    public void tagRenamedThenDeletedInTheManagerIsKept() throws Exception {
        TagStore.getInstance().addTag("Work");
        ActivityController<ManagerTagActivity> screen = Robolectric.buildActivity(ManagerTagActivity.class, new Intent(app, ManagerTagActivity.class)).setup();
        tagMenu(screen.get(), 0, 1);
        // The rename editor opens filled with the current name.
        assertEquals("Work", ((EditText) TestUi.find(TestUi.dialogView(), v -> v instanceof EditText)).getText().toString());
        answer("Office");
        // After renaming, the reloaded store holds only "Office".
        assertEquals(List.of("Office"), tagsKept());
        tagMenu(screen.get(), 0, 0);
        // After deleting, the reloaded store holds no tags.
        assertEquals(List.of(), tagsKept());
        screen.pause().stop().destroy();
    }

    @Test
    public void deleteFromTheSearchResultsRemovesFileRowAndResult() throws Exception {
        File lecture = recording("Lecture", 65000);
        // Opens Home on the files tab so the library is loaded before the search screen reads it.
        filesTab(lecture);
        SearchAudioActivity search = Robolectric.buildActivity(SearchAudioActivity.class, new Intent(app, SearchAudioActivity.class)).setup().get();
        ((EditText) search.findViewById(R.id.edt_search)).setText("lect");
        // Result position 0 with code 5 deletes from the search screen, as code 5 does in the
        // files list.
        search.accept(0, 5);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        text(TestUi.dialogView(), app.getString(R.string.dialog_confirm)).performClick();
        // The file, its list row and its search result must all go.
        waitFor(() -> !lecture.exists() && position(lecture) == -1 && AudioManager2.getInstance().searchResults.isEmpty());
        waitFor(() -> rows().stream().noneMatch(a -> a.getPath().equals(lecture.getAbsolutePath())));
    }

    /** Robolectric's MediaStore makes no trash request, so the batch takes the code's confirm-then-delete branch. */
    @Test
    public void batchDeleteAsksThenRemovesEverySelectedRecording() throws Exception {
        // The scanned store is needed for the batch path this test covers.
        Robolectric.setupContentProvider(ScannedMediaStore.class, "media");
        File lecture = recording("Lecture", 65000);
        File memo = recording("Memo", 5000);
        FilesFragment files = filesTab(lecture);
        waitFor(() -> position(memo) != -1);
        files.accept(position(lecture), 6);
        ActionMode mode = files.getActionMode();
        // Select-all covers every listed row, the first start's demo recording too, so the list
        // and the table end empty.
        mode.getMenu().performIdentifierAction(R.id.action_select_all, 0);
        mode.getMenu().performIdentifierAction(R.id.action_delete, 0);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        text(TestUi.dialogView(), app.getString(R.string.dialog_confirm)).performClick();
        // Every selected file is removed from disk and nothing is left visible.
        waitFor(() -> !lecture.exists() && !memo.exists() && AudioManager2.getInstance().getVisibleCount() == 0);
        // The table is empty once the deletes reach the database.
        waitFor(() -> rows().isEmpty());
    }

    /** The old app's database at version 3 (the Audio table before onlineTextPath was added), in the given file. */
    static void oldDatabase(File db, String recordingPath) {
        // openOrCreateDatabase does not create missing folders, so db/ is made first.
        db.getParentFile().mkdirs();
        android.database.sqlite.SQLiteDatabase old = android.database.sqlite.SQLiteDatabase.openOrCreateDatabase(db, null);
        // The table has textPath but no onlineTextPath column, so opening the file forces the
        // app's database to migrate it.
        old.execSQL("CREATE TABLE `Audio` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `path` TEXT, `duration` INTEGER NOT NULL, `fromFlag` INTEGER NOT NULL, `info` TEXT, `infoVersion` INTEGER NOT NULL, `tags` TEXT, `createTime` INTEGER NOT NULL, `textPath` TEXT, `state` INTEGER NOT NULL DEFAULT 0, `onlineSttLanguage` TEXT, `offlineSttLanguage` TEXT, `summaryPath` TEXT, `translateLanguage` TEXT, `speakerTags` TEXT, `speakerPath` TEXT, `speakerTaskId` TEXT, `rateState` INTEGER NOT NULL DEFAULT 0)");
        old.execSQL("CREATE TABLE `RecognizerMode` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `modeId` INTEGER NOT NULL, `path` TEXT, `title` TEXT, `versionCode` INTEGER NOT NULL, `versionName` TEXT, `totalSize` INTEGER NOT NULL, `state` INTEGER NOT NULL)");
        // Duration 42000 and textPath "/old/Interview.txt" are what the migration test later
        // expects on the moved recording.
        old.execSQL("INSERT INTO Audio (path, duration, fromFlag, infoVersion, createTime, textPath) VALUES (?, 42000, 0, 1, 1600000000000, ?)",
                new Object[] {recordingPath, "/old/Interview.txt"});
        // user_version 3 makes Room run its migrations from version 3 when the app opens this
        // file.
        old.setVersion(3);
        old.close();
    }

    /** The device's external storage documents, serving the tree under {@link #root} (document ids "primary:path"). */
    public static class ExternalStorageDocuments extends EmptyMediaStore {
        /**
         * Static and set by the test before the provider is registered; the provider instance
         * reads it on every call.
         */
        static File root;

        static File file(Uri uri) {
            String id = android.provider.DocumentsContract.getDocumentId(uri);
            // Everything after the first colon is a path under root, for example
            // "primary:super_recorder/recorder" gives root/super_recorder/recorder.
            return new File(root, id.substring(id.indexOf(':') + 1));
        }

        @Override public Cursor query(Uri uri, String[] projection, String s, String[] a, String o) {
            File f = file(uri);
            android.database.MatrixCursor c = new android.database.MatrixCursor(projection);
            // A uri ending in "children" lists the folder's entries; any other uri describes the
            // document itself.
            for (File each : "children".equals(uri.getLastPathSegment()) ? f.listFiles() : new File[] {f}) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < row.length; i++) {
                    // Only document_id and _display_name get their own values; every other
                    // requested column gets the MIME type, a directory type for folders and
                    // application/octet-stream otherwise.
                    row[i] = projection[i].equals("document_id") ? "primary:" + root.toPath().relativize(each.toPath())
                            : projection[i].equals("_display_name") ? each.getName()
                            : each.isDirectory() ? "vnd.android.document/directory" : "application/octet-stream";
                }
                c.addRow(row);
            }
            return c;
        }

        @Override public android.os.ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            // Files are opened read-only, so a migration can copy from here but not change the
            // source.
            return android.os.ParcelFileDescriptor.open(file(uri), android.os.ParcelFileDescriptor.MODE_READ_ONLY);
        }
    }

    /** Settings' migration row: the old version's folder (recorder/, db/) is picked and its recordings join the list. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "h2000dp") // every row of the list on screen
    public void migrationFromTheSettingsMovesTheOldVersionsRecordingsIn() throws Exception {
        File memo = recording("Memo", 5000);
        // The whole fake device tree lives in the app's cache folder.
        ExternalStorageDocuments.root = new File(app.getCacheDir(), "device");
        File old = new File(ExternalStorageDocuments.root, "super_recorder");
        File interview = TestUi.wav(new File(old, "recorder"), "Interview.wav", 4000, 0.5, t -> true);
        // The path stored in the old row is the one the recording had on the device, not its place
        // under the fake root.
        oldDatabase(new File(old, "db/super_recorder.db"), "/storage/emulated/0/super_recorder/recorder/Interview.wav");
        // Registered under the external storage documents authority, so the tree uri returned
        // below resolves to this provider.
        Robolectric.setupContentProvider(ExternalStorageDocuments.class, "com.android.externalstorage.documents");
        // A primary, emulated, mounted volume is added so the app can match the picked tree
        // against a storage volume.
        shadowOf(app.getSystemService(android.os.storage.StorageManager.class)).addStorageVolume(new org.robolectric.shadows.StorageVolumeBuilder(
                "primary", android.os.Environment.getExternalStorageDirectory(), "Internal", android.os.Process.myUserHandle(), "mounted")
                .setIsPrimary(true).setIsEmulated(true).build());

        HomeActivity home = home();
        waitFor(() -> listed(home.findViewById(R.id.records), memo));
        TestUi.tap(home.findViewById(R.id.settings));
        // Settings is started for a result from Home and built from that intent.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, shadowOf(home).getNextStartedActivityForResult().intent).setup().get();
        TestUi.tap(settings.findViewById(R.id.setting_migration_data));
        // The migration row first shows a dialog whose positive button goes on to the folder
        // picker.
        TestUi.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        ShadowActivity.IntentForResult pick = waitFor(() -> { // past what the screen asked for on its own
            ShadowActivity.IntentForResult next = shadowOf(settings).getNextStartedActivityForResult();
            return next != null && Intent.ACTION_OPEN_DOCUMENT_TREE.equals(next.intent.getAction()) ? next : null;
        });
        // The answer is a tree uri for "primary:super_recorder", which the provider maps to the
        // old folder under root.
        shadowOf(settings).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(android.provider.DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", "primary:super_recorder")));

        File moved = new File(AppUtils.getRecorderDir(), "Interview.wav");
        // The success toast marks the end of the migration; the file and list checks come after
        // it.
        waitFor(() -> app.getString(R.string.save_success).equals(ShadowToast.getTextOfLatestToast()));
        // The recording is copied byte for byte into the recorder folder.
        assertEquals(interview.length(), moved.length());
        AudioRecordItem item = waitFor(() -> listed(home.findViewById(R.id.records), moved));
        // 42000 comes from the old database row; the file itself is 4000 ms long and has no
        // registered duration.
        assertEquals(42000, item.audio.getDuration());
        // The old textPath value shows up as the online text path after the migration.
        assertEquals("/old/Interview.txt", item.audio.getOnlineTextPath());
    }

    /** Picks the label of Home's sort menu, as a finger taps its row. */
    static void sortBy(HomeActivity home, String label) {
        TestUi.tap(home.findViewById(R.id.iv_sort));
        ListView labels = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Only a direct child of the list counts as a row, so the label's inner text view is not
        // touched by mistake.
        View row = waitFor(() -> TestUi.find(labels, v -> v.getParent() == labels && text(v, label) != null));
        TestUi.touch(labels, row);
    }

    /** The names of these recordings in the list's order. */
    static List<String> order(File... recordings) {
        // Paths are compared in absolute form, as in the library's items.
        List<String> paths = java.util.Arrays.stream(recordings).map(File::getAbsolutePath).collect(Collectors.toList());
        List<String> names = new ArrayList<>();
        for (int i = 0; i < AudioManager2.getInstance().getVisibleCount(); i++) {
            String path = AudioManager2.getInstance().getItemAt(i).audio.getPath();
            // Rows not passed in, the demo recording for example, are skipped, so the result holds
            // only these names in the list's order.
            if (paths.contains(path)) names.add(new File(path).getName());
        }
        return names;
    }

    /** A recording with that many marks, added to the list as the recorder adds it, a second after the one before. */
    static File recordingWithMarks(String name, int ms, int marks) throws Exception {
        // Spaces this recording one second after the previous one, so the date sort has distinct
        // times to order.
        android.os.SystemClock.sleep(1000);
        File wav = TestUi.wav(AppUtils.getPublicMusicDir(), name + ".wav", ms, 0.5, t -> true);
        ArrayList<com.solvavan.superrecorder.helper.data.PointItem> points = new ArrayList<>();
        // Marks fall at 100 ms, 200 ms and so on, one per mark.
        for (int i = 0; i < marks; i++) points.add(new com.solvavan.superrecorder.helper.data.PointItem(100L * (i + 1), "mark"));
        // Added through the library as the recorder adds it, with the mark count passed alongside
        // the points.
        AudioManager2.getInstance().addRecording(wav.getPath(), null, points, marks, null, null, null);
        return wav;
    }

    @Test
    public void eachSortLabelOrdersTheListByWhatItNames() throws Exception {
        HomeActivity home = home();
        // The recordings are added only after the first load has finished.
        waitFor(() -> AudioManager2.getInstance().getLoaded());
        File beta = recordingWithMarks("Beta", 5000, 0);
        File gamma = recordingWithMarks("Gamma", 1000, 2);
        File alpha = recordingWithMarks("Alpha", 3000, 1);
        sortBy(home, "Name");
        // Name sorts descending: Gamma, Beta, Alpha.
        assertEquals(List.of("Gamma.wav", "Beta.wav", "Alpha.wav"), order(alpha, beta, gamma));
        sortBy(home, "Date");
        // Date puts the newest first: Alpha was added last, then Gamma, then Beta.
        assertEquals(List.of("Alpha.wav", "Gamma.wav", "Beta.wav"), order(alpha, beta, gamma));
        sortBy(home, "Size");
        // Size puts the largest first: Beta at 5000 ms, Alpha at 3000 ms, Gamma at 1000 ms.
        assertEquals(List.of("Beta.wav", "Alpha.wav", "Gamma.wav"), order(alpha, beta, gamma));
        sortBy(home, "Marks");
        // Marks puts the most first: Gamma with 2, Alpha with 1, Beta with 0.
        assertEquals(List.of("Gamma.wav", "Alpha.wav", "Beta.wav"), order(alpha, beta, gamma));
    }

    /** Home's search opened by a tap, with the query typed. */
    ActivityController<SearchAudioActivity> searchFor(HomeActivity home, String query) {
        while (shadowOf(app).getNextStartedActivity() != null) ; // what was started before
        // Earlier starts are drained just before this, so the next started activity is the search
        // screen.
        TestUi.tap(home.findViewById(R.id.tv_search));
        ActivityController<SearchAudioActivity> search = Robolectric.buildActivity(SearchAudioActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        ((EditText) search.get().findViewById(R.id.edt_search)).setText(query);
        // The controller is returned so the caller can tear the search screen down.
        return search;
    }

    /** The one result's row, once the list shows the filtered results (a row of the full list drawn before is stale). */
    static View onlyResult(SearchAudioActivity search) {
        RecyclerView results = search.findViewById(R.id.rv_audios);
        // Exactly one child and no pending layout means the list has laid out the filtered
        // results.
        return waitFor(() -> results.getChildCount() == 1 && !results.isLayoutRequested() ? results.getChildAt(0) : null);
    }

    /** With the list sorted either way, the search result tapped is the recording that opens. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "h2000dp") // every row of the list on screen
    public void searchResultTappedAfterSortingOpensThatRecording() throws Exception {
        File ferry = recording("Ferry schedule", 5000);
        File granite = recording("Granite quarry", 1000);
        HomeActivity home = home();
        waitFor(() -> listed(home.findViewById(R.id.records), granite));
        // "Granite quarry" sorts before "Ferry schedule" under the descending name sort; Ferry, at
        // 5000 ms, is larger than Granite, at 1000 ms, under the size sort.
        for (String label : List.of("Name", "Size")) { // Granite first, then Ferry first
            sortBy(home, label);
            ActivityController<SearchAudioActivity> search = searchFor(home, "ferry");
            TestUi.tap(onlyResult(search.get()));
            Intent opened = shadowOf(search.get()).getNextStartedActivity();
            // k_index is a position in the library's current visible list, so the tapped result
            // must map to Ferry under either order.
            assertEquals(ferry.getAbsolutePath(), AudioManager2.getInstance().getItemAt(opened.getIntExtra("k_index", -1)).audio.getPath());
            // Each loop's search screen is torn down before the next opens.
            search.pause().stop().destroy();
        }
    }

    /** Share from a search result's menu offers the recording to other apps, as the files list's share does. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "h2000dp") // every row of the list on screen
    public void shareFromASearchResultsMenuOffersTheRecording() throws Exception {
        File lecture = recording("Lecture", 65000);
        HomeActivity home = home();
        waitFor(() -> listed(home.findViewById(R.id.records), lecture));
        // The more icon of the single result opens its menu dialog.
        TestUi.tap(onlyResult(searchFor(home, "lect").get()).findViewById(R.id.ic_item_more));
        // The tap goes to the share label's parent, the row that takes the click.
        TestUi.tap((View) waitFor(() -> text(TestUi.dialogView(), app.getString(R.string.share))).getParent());
        Intent send = waitFor(() -> shadowOf(app).getNextStartedActivity()).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Lecture.wav " + lecture.length(), shared(send.getParcelableExtra(Intent.EXTRA_STREAM)));
    }

    /** A tag renamed in the tag manager shows its new name on Home's rows; deleted, the list it filtered shows all again. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "h2000dp") // every row of the list on screen
    public void tagRenamedOrDeletedInTheManagerShowsInHomesList() throws Exception {
        File lecture = recording("Lecture", 65000);
        File memo = recording("Memo", 5000);
        HomeActivity home = home();
        waitFor(() -> listed(home.findViewById(R.id.records), memo));
        AudioManager2 library = AudioManager2.getInstance();
        library.setTagsAt(position(lecture), library.getItemAt(position(lecture)), TagStore.getInstance().addTag("Work").key);
        TestUi.tap(home.findViewById(R.id.iv_filter));
        // Filters Home's list by Work, so only Lecture is shown.
        TestUi.tap(text(TestUi.dialogView(), "Work"));
        // The second tap reopens the tag dialog, whose settings icon leads to the manager.
        TestUi.tap(home.findViewById(R.id.iv_filter));
        while (shadowOf(home).getNextStartedActivity() != null) ; // what Home started on its own
        TestUi.tap(TestUi.dialogView().findViewById(R.id.ic_setting));
        // The manager is built from the intent the dialog's settings icon made Home start.
        ManagerTagActivity manager = Robolectric.buildActivity(ManagerTagActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        tagMenu(manager, 0, 1);
        answer("Office");
        // Lecture's row on Home shows the new name.
        waitFor(() -> text(TestUi.row(home, lecture), "Office"));
        tagMenu(manager, 0, 0);
        // Deleting the filtering tag hides the switcher and lists Memo again.
        waitFor(() -> !home.findViewById(R.id.tag_switcher).isShown() && position(memo) != -1);
    }

    /** Locking from a row's menu sets a password first; the locked row's menu then offers unlock, which asks for it. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "h2000dp") // every row of the list on screen
    public void lockedRecordingIsUnlockedFromItsMenu() throws Exception {
        // A new password store starts with no password kept, so locking asks to set one.
        TokenStore.instance = null;
        File memo = recording("Memo", 5000);
        HomeActivity home = home();
        TestUi.rowMenu(home, memo, R.string.lock_audio);
        SettingsTest.typePin("1234");
        // The PIN is typed twice, once to set it and once to confirm.
        SettingsTest.typePin("1234");
        View setup = TestUi.dialogView();
        EditText question = TestUi.find(setup, v -> v instanceof EditText);
        question.setText("pet");
        ((EditText) TestUi.find(setup, v -> v instanceof EditText && v != question)).setText("rex");
        // The first Button of the setup dialog saves the question and answer.
        TestUi.tap(TestUi.find(setup, v -> v instanceof android.widget.Button));
        // A locked recording moves under .lock/.nomedia in the music folder, keeping its file
        // name.
        File locked = new File(AppUtils.getPublicMusicDir(), ".lock/.nomedia/Memo.wav");
        waitFor(() -> locked.exists() && !memo.exists());

        // The locked file's row menu offers unlock instead of lock.
        TestUi.rowMenu(home, locked, R.string.unlock_audio);
        SettingsTest.typePin("1234");
        waitFor(() -> memo.exists() && !locked.exists());
        // The unlocked recording is listed at its old path with state 0.
        assertTrue(listed(home.findViewById(R.id.records), memo).audio.getState() == 0);
    }

    /** The picker closed without a pick: the progress closes and nothing is added. */
    @Test
    public void cancelledImportAddsNothing() throws Exception {
        File memo = recording("Memo", 5000);
        HomeActivity home = home();
        waitFor(() -> listed(home.findViewById(R.id.records), memo));
        // The count before the import, compared after the cancel.
        int listed = AudioManager2.getInstance().getVisibleCount();
        TestUi.tap(home.findViewById(R.id.v_import));
        ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        // A cancelled pick returns no data intent.
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        android.app.Dialog progress = ShadowDialog.getLatestDialog();
        // The progress dialog is showing even after a cancelled pick and closes afterwards.
        assertTrue(progress.isShowing());
        waitFor(() -> !progress.isShowing());
        // The number of visible recordings is unchanged.
        assertEquals(listed, AudioManager2.getInstance().getVisibleCount());
    }

    /** Home sent to the background and back, then closed: its tabs leave no observer on the shared sync state. */
    @Test
    public void homeStoppedAndStartedThenClosedLeavesNoSyncStateObserver() {
        // The live list of observers on the shared sync state, not a copy: its size is read after
        // each step.
        List<Runnable> observers = SyncStateHolder.syncState.observers;
        int before = observers.size();
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup();
        // The count after setup includes whatever Home's tabs registered.
        int shown = observers.size();
        home.pause().stop().restart().resume();
        // Going to the background and coming back leaves the count unchanged, so no observer is
        // added twice.
        assertEquals(shown, observers.size());
        home.pause().stop().destroy();
        // Destroying Home takes the count back to what it was before Home was created.
        assertEquals(before, observers.size());
    }
}

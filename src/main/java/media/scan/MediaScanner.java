/*
 * Walks directories to collect media files larger than 50 bytes whose lowercased name passes
 * isSupportedExtension, grouped by parent folder. scanDirectory recurses to a given depth and
 * hands each candidate to scanFile. scanFile drops paths already seen, creates a TextResult for a
 * parent folder the first time that folder appears (text is the folder name, segments its item
 * list, success the isHidden value), and adds the MediaItem to that folder and to mediaItems.
 * rescan empties all of this state and starts a BackgroundTask unless a scan is already running.
 */
package media.scan;

import android.net.Uri;

import androidx.lifecycle.MutableLiveData;

import app.audio2.TextResult;

import app.net.CallbackConstants;

import app.recorder.stt2.BackgroundTask;

import com.solvavan.superrecorder.helper.data.MediaItem;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class MediaScanner {

    /**
     * Set by rescan through compareAndSet, so at most one BackgroundTask is started while it stays
     * true.
     */
    public final AtomicBoolean scanning = new AtomicBoolean(false);
    public final AtomicBoolean scanned = new AtomicBoolean(false);


    public final HashSet scannedPaths = new HashSet();
    public final ArrayList folders = new ArrayList();
    /**
     * Maps a parent's absolute path to its position in folders; scanFile records fl.size() just
     * before adding, which keeps the two in step.
     */
    public final HashMap folderIndex = new HashMap();
    public final ArrayList mediaItems = new ArrayList();
    public final MutableLiveData results = new MutableLiveData();

    public abstract String getFolderName();

    public abstract boolean isHidden();

    public abstract Uri getContentUri();

    public abstract List getSupportedExtensions();

    public abstract boolean isSupportedExtension(String name);

    public final void clearScanned() {
        scanned.set(false);
    }

    public final synchronized void rescan() {
        scannedPaths.clear();
        mediaItems.clear();
        folders.clear();
        folderIndex.clear();
        scanned.set(false);
        // Posts a copy of the just-cleared list, so observers see an empty result before any new
        // scan fills it.
        results.postValue(new ArrayList(mediaItems));
        // Only the caller that flips scanning from false to true submits a task; a rescan during a
        // running scan just clears the collected data.
        if (scanning.compareAndSet(false, true)) {
            CallbackConstants.INSTANCE.execute(new BackgroundTask(this, 1));
        }
    }

    public final void scanDirectory(int depth, String path) {
        File dir = new File(path);
        File[] files = dir.listFiles();
        // listFiles returns null when the path is not a readable directory, and such a path is
        // skipped without error.
        if (files == null) return;
        for (File file : files) {
            if (file.isFile()) {
                if (!file.exists()) continue;
                if (file.length() <= 50) continue;
                String name = file.getName().toLowerCase();
                if (!isSupportedExtension(name)) continue;
                scanFile(file);
                continue;
            }
            if (!file.isDirectory()) continue;
            // depth counts the levels left: depth 0 reads only the files in path, and depth 1 also
            // reads the files one folder down.
            if (depth > 0) {
                scanDirectory(depth - 1, file.getAbsolutePath());
            }
        }
    }

    public final synchronized MediaItem scanFile(File file) {
        String absPath = file.getAbsolutePath();
        // A path seen before returns null, so overlapping walks add each file once.
        if (scannedPaths.contains(absPath)) return null;
        scannedPaths.add(absPath);

        MediaItem media = null;
        HashMap idx = folderIndex;
        java.util.ArrayList fl = folders;
        java.util.ArrayList items = mediaItems;
        File parent = file.getParentFile();

        if (parent != null) {
            String parentAbs = parent.getAbsolutePath();
            Integer folderPos = (Integer) idx.get(parentAbs);
            java.util.List folderChildren;
            if (folderPos == null) {
                java.io.File parentFile = new java.io.File(parentAbs);
                String parentName = parentFile.getName();
                TextResult result = new TextResult();
                result.text = parentName;
                ArrayList children = new ArrayList();
                result.segments = children;
                boolean hidden = isHidden();
                result.success = hidden;
                // The new folder's index is the list size before the add, e.g. 0 for the first
                // folder and 1 for the second.
                idx.put(parentAbs, fl.size());
                fl.add(result);
                folderChildren = children;
            } else {
                TextResult result = (TextResult) fl.get(folderPos);
                folderChildren = result.segments;
            }

            String filePath = file.getAbsolutePath();
            File fileObj = new File(filePath);
            // If the file vanished after listing, no item is made, but its path stays in
            // scannedPaths and a folder entry created above remains empty.
            if (fileObj.exists()) {
                media = new MediaItem();
                ((com.solvavan.superrecorder.helper.data.SourceItem) media).path = filePath;
                media.name = fileObj.getName();
                media.size = fileObj.length();
                media.lastModified = fileObj.lastModified();
                folderChildren.add(media);
            }
            if (media != null) {
                items.add(media);
            }
        }

        // Also null when the file has no parent.
        return media;
    }

}

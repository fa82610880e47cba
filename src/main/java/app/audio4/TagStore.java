/*
 * Process-wide store of user tags, kept as key and value pairs in a newest-first list and a lookup
 * map. File work goes through message codes sent to onMessage: 0 loads the file, 1 appends one
 * entry, 2 rewrites everything. The file is read as entries separated by ",," and each entry is
 * split at ">>". loadedLatch is released once loading finishes, whether or not anything was read.
 */
package app.audio4;

import android.text.TextUtils;

import app.ads.DurationRunnable;
import app.net.MainThread;
import app.net.MessageCallback;
import app.push2.PermissionHelper;
import app.util2.AppUtils;

import com.solvavan.superrecorder.App;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;

public final class TagStore implements MessageCallback {

    /**
     * Volatile, so the double-checked creation in getInstance publishes a fully built store.
     */
    public static volatile TagStore instance;
    /**
     * Cached by getTagFile once a usable path exists; null until then.
     */
    public File tagsFile;

    /**
     * Count of 1, counted down by case 0 whether or not the file existed or held tags, so waiters
     * are released even for an empty store.
     */
    public final CountDownLatch loadedLatch = new CountDownLatch(1);
    /**
     * Newest first: additions go to index 0, and loading reverses the file order to keep that
     * order.
     */
    public final ArrayList<ParsedTag> tagList = new ArrayList<>();
    public final HashMap<String, String> tagMap = new HashMap<>();
    public final ArrayList<ParsedTag> pendingTags = new ArrayList<>();
    /**
     * Cleared once the load request is sent, so each instance sends it at most once.
     */
    public boolean firstAccess = true;
    /** Open tag dialogs that asked to be dropped from here when they close. */
    public final ArrayList<Object> activeDialogs = new ArrayList<>();

    public static TagStore getInstance() {
        if (instance == null) {
            synchronized (TagStore.class) {
                // The second check inside the lock stops two threads that both saw null from
                // creating two stores.
                if (instance == null) {
                    instance = new TagStore();
                }
            }
        }
        // Loading of the stored tags is requested once the tag file is available
        if (instance.firstAccess && instance.getTagFile() != null) {
            instance.firstAccess = false;
            // Message 0 is the load case in onMessage.
            MainThread.send(instance, 0);
        }
        return instance;
    }

    /**
     * Replaces the entry separator ",," and the key/value separator ">>"
     * so that a tag cannot break the stored list.
     */
    public static String sanitizeTag(String tag) {
        // Null or empty input gives null, which callers treat as nothing to add. Example:
        // "a,,b>>c" becomes "a_b:c".
        if (TextUtils.isEmpty(tag)) {
            return null;
        }
        return tag.replaceAll(",,", "_").replaceAll(">>", ":");
    }

    public final ParsedTag addTag(String tag) {
        String tagV = sanitizeTag(tag);
        if (tagV == null) {
            return null;
        }
        ParsedTag parsedTag = new ParsedTag();
        // The key is the current time in milliseconds as text. The tag is then appended to the
        // file through message 1, and listeners are notified.
        parsedTag.key = "" + System.currentTimeMillis();

        parsedTag.value = tagV;
        tagList.add(0, parsedTag);
        tagMap.put(parsedTag.key, parsedTag.value);
        MainThread.sendWithObject(this, 1, parsedTag.toString());
        notifyChanged();
        return parsedTag;
    }

    public final File getTagFile() {
        if (tagsFile == null) {
            // Returns null without caching when permissions are missing, the path has no parent,
            // or the directory cannot be created, so a later call tries again.
            if (!PermissionHelper.hasPermissions(App.appContext, PermissionHelper.requiredPermissions())) {
                return null;
            }
            File file = new File(AppUtils.getDbDir(), "tags");
            File dir = file.getParentFile();
            if (dir == null) {
                return null;
            }
            if (!dir.exists()) {
                if (!dir.mkdirs()) {
                    return null;
                }
            }
            tagsFile = file;
        }
        return tagsFile;
    }


    public final int indexOfTag(String key) {
        if (key == null) {
            return -1;
        }
        // Linear scan. Index 0 is the newest tag, and -1 means a null key or no match.
        for (int i = 0; i < tagList.size(); i++) {
            if (key.equals(tagList.get(i).key)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 0 loads the tags file, 1 appends one tag to it, 2 rewrites it from the whole list.
     */
    @Override
    public final void onMessage(int what, int arg1, int arg2, Object obj) {
        switch (what) {
            case 0: {
                File file = getTagFile();
                if (file != null) {
                    String str = AppUtils.readFileText(file);
                    if (!TextUtils.isEmpty(str)) {
                        // Example: "k1>>a,,k2>>b" gives two entries. The loop starts from the last
                        // one, so tagList becomes [k2, k1].
                        String[] tags = str.split(",,");
                        String[] keyS;
                        ParsedTag parsedTag;
                        for (int i = tags.length - 1; i > -1; i--) {
                            keyS = tags[i].split(">>");
                            // Entries that do not split into exactly two parts are skipped, such
                            // as "k1" or "k1>>a>>b".
                            if (keyS.length == 2) {
                                parsedTag = new ParsedTag(keyS[0], keyS[1]);
                                tagList.add(parsedTag);
                                tagMap.put(keyS[0], parsedTag.value);
                            }
                        }
                    }
                }
                loadedLatch.countDown();
                break;
            }

            case 1: {
                String tag = (String) obj;
                // A size of 1 means the tag just added is the only one, so nothing precedes it in
                // the file.
                if (tagList.size() != 1) {
                    tag = android.support.v4.media.a_2.l(",,", tag);
                }
                // add tag
                AppUtils.writeStringToFile(getTagFile(), tag, true);
                break;
            }
            case 2: {
                StringBuilder saveTag = new StringBuilder();
                for (ParsedTag tmp : tagList) {
                    // Inserting each entry at the front writes tagList backwards, newest last,
                    // which the reverse loop in case 0 undoes.
                    saveTag.insert(0, tmp.toString() + ",,");
                }

                int len = saveTag.length();
                // Drops the trailing ",,", e.g. "k1>>a,,k2>>b,," becomes "k1>>a,,k2>>b". An empty
                // list empties the file, so a deleted last tag stays deleted.
                if (len > 2) {
                    saveTag.delete(len - 2, len);
                }
                AppUtils.writeStringToFile(getTagFile(), saveTag.toString(), false);
                break;
            }
        }
    }

    public final String getTagOrDefault(String current, String defaultV) {
        // A null key or a key with no stored value gives defaultV.
        if (current == null) {
            return defaultV;
        }
        String tag = tagMap.get(current);
        if (tag != null) {
            return tag;
        } else {
            return defaultV;
        }
    }

    /**
     * An existing key keeps its old value, and an empty key or tag is ignored. Unlike addTag, the
     * caller supplies the key.
     */
    public final synchronized void putTagIfAbsent(String key, String tag) {
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(tag)) {
            return;
        }

        if (tagMap.containsKey(key)) {
            return;
        }
        String tagV = sanitizeTag(tag);
        if (tagV == null) {
            return;
        }

        ParsedTag parsedTag = new ParsedTag(key, tagV);
        tagList.add(0, parsedTag);
        tagMap.put(key, parsedTag.value);
        // Rewrites the whole file instead of appending.
        MainThread.send(this, 2);
        notifyChanged();
    }

    public final void notifyChanged() {
        // Posting defers the notice to a later turn of the main thread instead of running it
        // inline.
        MainThread.mainHandler().post(new DurationRunnable(this, 21));
    }

}

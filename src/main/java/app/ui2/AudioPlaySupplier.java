/*
 * Supplier whose work depends on kind. Kind 0 builds the player pages in an order set by the
 * activity's defaultPage. Any other kind parses the restore file at RestoreStore.path into
 * RestoreItem objects, stores them on the RestoreStore and reports whether any were found.
 */
package app.ui2;

import android.text.TextUtils;

import com.solvavan.superrecorder.activity.AudioPlayActivity;

import fileio.FileUtils;

import functions.ResultSupplier;

import items.RestoreItem;

import java.io.File;
import java.util.ArrayList;

import restore.RestoreStore;

public final class AudioPlaySupplier implements ResultSupplier {
    public final int kind;
    public final Object target;

    /**
     * target must match the kind: an AudioPlayActivity for 0, a RestoreStore otherwise, or the
     * cast fails.
     */
    public AudioPlaySupplier(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                AudioPlayActivity activity = (AudioPlayActivity) target;
                // defaultPage 2 yields pages {1, 2}; any other value yields {2, 1}.
                return activity.defaultPage == 2 ? activity.buildPages(new int[]{1, 2}) : activity.buildPages(new int[]{2, 1});
            }
            default: {
                RestoreStore store = (RestoreStore) target;
                // Missing or empty file content leaves list null.
                String content = FileUtils.readText(new File(RestoreStore.path));
                ArrayList<RestoreItem> list = null;
                if (!TextUtils.isEmpty(content)) {
                    // Entries are separated by ",,"; each holds a path, two numbers and an optional third one, joined by "&&"
                    String[] entries = content.split(",,");
                    // String.split drops trailing empty strings, so content such as ",," yields
                    // zero entries and list stays null.
                    if (entries.length != 0) {
                        list = new ArrayList<>();
                        for (String entry : entries) {
                            String[] fields = entry.split("&&");
                            // Entries with fewer than three or more than four fields are skipped
                            // silently.
                            if (fields.length == 3 || fields.length == 4) {
                                String path = fields[0];
                                try {
                                    long start = Long.parseLong(fields[1]);
                                    long end = Long.parseLong(fields[2]);
                                    // For example, "/a.m4a&&100&&200" gives start 100, end 200 and
                                    // optional -1, while "/a.m4a&&100&&200&&7" gives optional 7.
                                    long optional = fields.length == 4 ? Long.parseLong(fields[3]) : -1L;
                                    File file = new File(path);
                                    // Entries whose file no longer exists are dropped.
                                    if (file.exists()) {
                                        RestoreItem item = new RestoreItem(optional);
                                        item.file = file;
                                        item.start = start;
                                        item.end = end;
                                        list.add(item);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
                // store.items becomes null when nothing could be split, and may be an empty list
                // when every entry was rejected.
                store.items = list;
                // True only when at least one item survived.
                return list != null && !list.isEmpty();
            }
        }
    }
}

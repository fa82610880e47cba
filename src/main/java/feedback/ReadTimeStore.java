/*
 * Keeps the latest read time for each conversation id and persists the map to a file named timeMap
 * in the app's data directory as comma-separated id:time pairs. The first getInstance creates the
 * store and sends message 1, which loads the file and sets loaded. recordTime ignores calls until
 * then, keeps only a larger time for each id, and sends message 2, which rewrites the whole file
 * from the map.
 */
package feedback;

import android.text.TextUtils;

import app.net.MainThread;
import app.net.MessageCallback;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import settings.AppEnvironment;

public final class ReadTimeStore implements MessageCallback {

    /**
     * volatile lets the double-checked creation in getInstance publish a fully built store.
     */
    public static volatile ReadTimeStore instance;
    public HashMap timeMap;
    public AtomicBoolean loaded;

    public static ReadTimeStore getInstance() {
        if (instance == null) {
            synchronized (ReadTimeStore.class) {
                if (instance == null) {
                    ReadTimeStore store = new ReadTimeStore();
                    // loaded must exist before the load message is sent, since handling that
                    // message sets it.
                    store.loaded = new AtomicBoolean(false);
                    MainThread.sendMessage(store, 1);
                    instance = store;
                }
            }
        }
        return instance;
    }

    public final void recordTime(long time, String conversationId) {
        if (TextUtils.isEmpty(conversationId)) {
            return;
        }
        // Times recorded before the file finishes loading are dropped rather than queued.
        if (loaded.get()) {
            if (timeMap == null) {
                timeMap = new HashMap();
            }
            Long before = (Long) timeMap.get(conversationId);
            // Only a later time replaces the stored one: with 5000 stored, 4000 is ignored, and
            // 6000 is saved and written out.
            if (before == null || time > before) {
                timeMap.put(conversationId, time);
                MainThread.sendMessage(this, 2);
            }
        }
    }

    @Override
    public final void onMessage(int what, int arg1, int arg2, Object obj) {
        switch (what) {
            case 1: {
                File timeFile = new File(AppEnvironment.getInstance().getDataDir(), "timeMap");
                String content = null;
                if (timeFile.exists()) {
                    if (timeFile.exists()) {
                        try {
                            FileInputStream fileInputStream = new FileInputStream(timeFile);
                            StringBuilder contentBuilder = new StringBuilder();
                            byte[] bytes = new byte[1024];
                            int len;
                            while ((len = fileInputStream.read(bytes)) != -1) {
                                String now = new String(bytes, 0, len);
                                contentBuilder.append(now);
                            }
                            content = contentBuilder.toString();
                        } catch (Exception e) {
                        }
                    }
                    // Example: the content a:5000,b:7000 maps a to 5000 and b to 7000; a pair
                    // without exactly one colon is skipped, and a non-numeric time is printed and
                    // skipped.
                    if (!TextUtils.isEmpty(content)) {
                        String[] values = content.split(",");
                        if (values.length != 0) {
                            timeMap = new HashMap();
                            for (String value : values) {
                                String[] kv = value.split(":");
                                if (kv.length == 2) {
                                    try {
                                        timeMap.put(kv[0], Long.parseLong(kv[1]));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // With no file, the map stays null until recordTime creates it.
                    timeMap = null;
                }
                // loaded is set even when reading failed, so later recordTime calls work with
                // whatever map was read.
                loaded.set(true);
                break;
            }
            case 2: {
                // Locking on the class serializes writes with each other and with instance
                // creation.
                synchronized (ReadTimeStore.class) {
                    Iterator iterator = timeMap.entrySet().iterator();
                    // An empty map writes nothing, so the file keeps its old contents.
                    if (iterator.hasNext()) {
                        StringBuilder content = new StringBuilder();
                        while (true) {
                            Map.Entry entry = (Map.Entry) iterator.next();
                            String key = (String) entry.getKey();
                            Long timer = (Long) entry.getValue();
                            content.append(key).append(":").append(timer);
                            boolean hasNext = iterator.hasNext();
                            if (!hasNext) {
                                break;
                            } else {
                                content.append(",");
                            }
                        }
                        File timeFile = new File(AppEnvironment.getInstance().getDataDir(), "timeMap");
                        String contentStr = content.toString();
                        boolean was = false;
                        try {
                            // The false flag truncates the file, so each write replaces the whole
                            // list.
                            final FileOutputStream s = new FileOutputStream(timeFile, was);
                            s.write(contentStr.getBytes());
                            s.close();
                        } catch (Exception e) {

                        }
                    }
                }
                break;
            }
        }
    }
}

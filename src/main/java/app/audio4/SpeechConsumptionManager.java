/*
 * One class serves four roles, chosen by the constructor and recorded in type. Type 0 is the
 * lazily created singleton that tracks speech recognition consumption, using synchronized lists
 * and a single-thread executor. Type 1 holds an activity and a list of ItemMeta entries. Type 2
 * binds helper objects to a HandlerContext. Type 3 holds version strings for toString. The Object
 * fields mean different things in each role, so callers must cast them to match the constructor
 * used. For type 0, parseConsumptionResponse sets identifier to the consume id, which
 * RecordUploadTask later reads together with records.
 */
package app.audio4;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.b3_2;
import androidx.appcompat.widget.c3_2;
import androidx.appcompat.widget.f2_2;
import androidx.core.view.i2_2;

import com.solvavan.superrecorder.dao.data.SpeechRecognitionConsumption;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import app.bridge.DelayedTask;
import app.net.CallbackConstants;
import app.ui2.SummaryCallback;
import app.ui2.TaskCallable;

import net.talletra.pipeline.HandlerContext;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SpeechConsumptionManager {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed object
     * to other threads.
     */
    public static volatile SpeechConsumptionManager instance;
    public final int type;
    public Object identifier;
    public Object label;
    public Object records;
    public final Object queue;
    public Object executor;
    public SpeechConsumptionManager() {
        type = 0;
        // Synchronized wrappers keep single add or get calls consistent when tasks on other
        // threads touch these lists.
        records = Collections.synchronizedList(new ArrayList<>());
        queue = Collections.synchronizedList(new ArrayList<>());
        executor = Executors.newSingleThreadExecutor();
    }

    public static SpeechConsumptionManager getInstance() {
        if (instance == null) {
            synchronized (SpeechConsumptionManager.class) {
                // The second check inside the lock stops two threads that both passed the first
                // check from each creating an instance.
                if (instance == null) {
                    instance = new SpeechConsumptionManager();
                }
            }
        }
        return instance;
    }

    public SpeechConsumptionManager(Activity activity) {
        type = 1;
        this.label = activity;
        queue = new ArrayList();
    }

    /**
     * Needs the activity constructor, where queue is a plain ArrayList; entries are kept in call
     * order.
     */
    public final void addEntry(int value, int kind, int count, String label) {
        ItemMeta entry = new ItemMeta();
        entry.title = label;
        entry.id = value;
        entry.textRes = kind;
        entry.shape = count;
        ((ArrayList) queue).add(entry);
    }

    public final void reportView(View view) {
        CallbackConstants.INSTANCE.execute(new TaskCallable(this, 1),
                new SummaryCallback(1, this, view));
    }

    public SpeechConsumptionManager(String mockWrite, String mockStat, String mockReadBlock, String mockWriteBlock) {
        type = 3;
        identifier = "org.apache.http.client";
        // A null argument becomes "UNAVAILABLE", and toString treats that value as a marker for
        // omitting the part.
        label = mockWrite == null ? "UNAVAILABLE" : mockWrite;
        records = mockStat == null ? "UNAVAILABLE" : mockStat;
        queue = mockReadBlock == null ? "UNAVAILABLE" : mockReadBlock;
        executor = mockWriteBlock == null ? "UNAVAILABLE" : mockWriteBlock;
    }

    @Override
    public final String toString() {
        switch (type) {
            case 3:
                // The extra 20 covers "VersionInfo(" and the separators. For example, label "2",
                // records "UNAVAILABLE", queue "b" and executor "UNAVAILABLE" produce
                // "VersionInfo(org.apache.http.client:2:b)".
                int length = ((String) identifier).length() + 20;
                int length2 = ((String) label).length() + length;
                int length3 = ((String) records).length() + length2;
                String queue = (String) this.queue;
                int length4 = queue.length() + length3;
                int length5 = ((String) executor).length() + length4;
                StringBuilder sb = new StringBuilder(length5);
                // Label is always appended, even when it is "UNAVAILABLE"; only records, queue and
                // executor are omitted for that marker.
                sb.append("VersionInfo(")
                        .append((String) identifier)
                        .append(':')
                        .append((String) label);
                if (!"UNAVAILABLE".equals((String) records)) {
                    sb.append(':').append((String) records);
                }
                if (!"UNAVAILABLE".equals(queue)) {
                    sb.append(':').append(queue);
                }
                sb.append(')');
                if (!"UNAVAILABLE".equals((String) executor)) {
                    sb.append('@').append((String) executor);
                }
                return sb.toString();
            default:
                return super.toString();
        }
    }

    public SpeechConsumptionManager(HandlerContext context) {
        type = 2;
        records = new DelayedTask(this, 3);
        queue = new f2_2(this, 5);
        identifier = new b3_2(this, 6);
        executor = new c3_2(this, 9);
        label = context;
    }

    public final void parseConsumptionResponse(String consumeId, String body) throws JSONException {
        JSONObject response = new JSONObject(body);
        if (response.optInt("status") != 0) {
            return;
        }
        // identifier is set before the data is checked, so a zero status with unreadable data
        // still changes the current consume id.
        identifier = consumeId;
        JSONObject data = null;
        try {
            String encoded = response.getString("data");
            String url = InitRequests.initUrl;
            String decoded = i2_2.o(encoded);
            data = new JSONObject(decoded);
        } catch (Exception e) {
        }
        // Any failure while decoding or parsing "data" leaves data null and returns without an
        // error.
        if (data == null) {
            return;
        }
        JSONArray entries = data.optJSONArray("list");
        if (entries == null) {
            return;
        }
        int count = entries.length();
        List rows = new ArrayList(count);
        for (int i = 0; i < count; i++) {
            JSONObject item = entries.optJSONObject(i);
            // Non-object entries are skipped; a missing key reads as "" or 0.
            if (item != null) {
                String id = item.optString("id");
                // Seconds become milliseconds; for example, 60 becomes 60000.
                long start = item.optLong("start") * 1000;
                long end = item.optLong("end") * 1000;
                long spend = item.optLong("spend");
                long total = item.optLong("total");
                SpeechRecognitionConsumption row = new SpeechRecognitionConsumption(id, consumeId);
                row.setStart(start);
                row.setEnd(end);
                // -1 marks an unlimited total; other totals are converted from minutes to seconds
                if (total == -1L) {
                    row.setTotal(-1L);
                } else {
                    // For example, a total of 30 is stored as 1800.
                    row.setTotal(60 * total);
                }
                // spend is stored as received, with no unit conversion.
                row.setConsumption(spend);
                rows.add(row);
            }
        }
        Executor executor = (Executor) this.executor;
        // The rows and consume id go to the single-thread executor, so tasks run one at a time in
        // submission order, off the caller's thread; this cast needs the type 0 constructor.
        executor.execute(new com.google.firebase.crashlytics.internal.common.g_2(this, rows, consumeId));
    }
}

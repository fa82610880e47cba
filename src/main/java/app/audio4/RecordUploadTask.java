/*
 * Saves one speech recognition usage span for the owning manager, then sends the owner's whole
 * history list to the server. The entry goes through the DAO of the MainDatabase held in
 * owner.label and is appended to owner.records. Every record is then serialized as JSON and posted
 * as "update_consume_record" with a SaveResultsCallback bound to that list and to the consume id
 * in owner.identifier.
 */
package app.audio4;

import com.solvavan.superrecorder.dao.data.SpeechRecognitionHistory;
import com.solvavan.superrecorder.helper.MainDatabase;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.core2.OnlineSttManager;
import app.core2.SaveResultsCallback;

public final class RecordUploadTask implements Runnable {
    public final SpeechConsumptionManager owner;
    public final long startTime;
    public final long duration;

    public RecordUploadTask(SpeechConsumptionManager owner, long startTime, long duration) {
        this.owner = owner;
        this.startTime = startTime;
        this.duration = duration;
    }

    @Override
    public final void run() {
        SpeechConsumptionManager self = owner;
        SpeechRecognitionHistory entry = new SpeechRecognitionHistory();
        entry.setOid((String) self.identifier);
        // Milliseconds become whole seconds by integer division; for example, 90500 ms is stored
        // as 90.
        entry.setStart(startTime / 1000);
        entry.setDuration(duration / 1000);
        try {
            ((MainDatabase) self.label).speechRecognitionHistoryDao().insert(entry);
            ((List) self.records).add(((MainDatabase) self.label).speechRecognitionHistoryDao().findLast());
        } catch (Exception e) {
            // If the insert or lookup throws, the unsaved entry is appended instead, so the report
            // still includes this span.
            e.printStackTrace();
            ((List) self.records).add(entry);
        }
        String consumeId = (String) self.identifier;
        List history = (List) self.records;
        String url = InitRequests.initUrl;
        OnlineSttManager manager = OnlineSttManager.getInstance();
        manager.getClass();
        TreeMap params = new TreeMap();
        try {
            JSONArray operate = new JSONArray();
            // All accumulated entries are sent, not only the new one; each one becomes {"start",
            // "time"} in seconds.
            for (SpeechRecognitionHistory history1 : (List<SpeechRecognitionHistory>) history) {
                operate.put(new JSONObject().put("start", history1.getStart()).put("time", history1.getDuration()));
            }
            params.put("operate", operate.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            // On a JSON error nothing is posted, but the entry stays in records and is included in
            // the next report.
            return;
        }
        manager.postSigned("update_consume_record", params,
                new SaveResultsCallback(history, consumeId));
    }
}

/*
 * Bundles five parameterless actions behind one ResultSupplier, picked by kind, and each one reads
 * the constructor's target object. Kind 0 upserts a summary task entity in a transaction. Kind 1
 * loads record tasks from the oline_tt table, hands new ones to a MessageDispatcher and posts its
 * accumulated list. Kind 2 finds a child view by id. Kind 3 starts recording on every STT source
 * in a controller's pipeline. Any other kind returns an enum descriptor's child serializers or a
 * shared empty default. The target's type must match the kind, because each branch casts it
 * unchecked.
 */
package ai.summary.api;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.localbroadcastmanager.content.b_2;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import app.recorder.stt.SttController;
import app.recorder.stt.SttSource;
import app.summary.SummaryTaskEntity;
import app.task3.RecordTask;
import app.tracking.MessageDispatcher;
import core.UnitValue;
import database.TaskDatabase;
import functions.ResultSupplier;
import generated.EnumValues;
import generated.GenericTypeInfo;
import serial.SerializerDefaults;
import serial.SignalSource;

public final class DispatchFunction implements ResultSupplier {
    public final int kind;
    public final Object target;

    public DispatchFunction(Object obj, int i2) {
        this.kind = i2;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i2 = this.kind;
        Object obj = this.target;
        switch (i2) {
            case 0:
                SummaryTaskEntity summaryTaskEntity = (SummaryTaskEntity) obj;
                Handler handler = AiSummary.mainHandler;
                AiSummary.getDatabase().upsertInTransaction(summaryTaskEntity);
                return UnitValue.INSTANCE;
            case 1:
                MessageDispatcher messageDispatcher = (MessageDispatcher) obj;
                b_2 taskStore = (b_2) messageDispatcher.pendingMessage;
                ArrayList queryPendingRequests = new ArrayList<>();
                // The context is held softly. If it has been collected, the query is skipped and
                // the loop below sees an empty list, so only the dispatcher's existing entries are
                // posted.
                Context context = (Context) ((SoftReference) taskStore.c).get();
                if (context != null) {
                    b_2.a();
                    Cursor cursor = TaskDatabase.getInstance(context).getReadableDatabase()
                            .query("oline_tt", null, null, new String[0], null, null, "createTime DESC");
                    while (cursor.moveToNext()) {
                        int columnIndex;
                        // Builds one RecordTask per row. createTime falls back to -1 when the
                        // column is absent, because getColumnIndex returns -1 in that case.
                        RecordTask pendingTask = new RecordTask(b_2.e(cursor, "tid"),
                                b_2.e(cursor, "type"),
                                b_2.c(cursor, "step"),
                                b_2.c(cursor, "state"),
                                b_2.e(cursor, "src"),
                                b_2.e(cursor, "paths"),
                                b_2.e(cursor, "title"),
                                b_2.e(cursor, "bucket"),
                                b_2.e(cursor, "userType"),
                                b_2.e(cursor, "extendInfo"),
                                b_2.c(cursor, "limitStep"),
                                b_2.c(cursor, "priority"),
                                b_2.c(cursor, "errCode"),
                                (columnIndex = cursor.getColumnIndex("createTime")) == -1 ? -1L
                                : cursor.getLong(columnIndex));
                        queryPendingRequests.add(pendingTask);
                    }
                    cursor.close();
                }
                // The loop exits only through the return once the iterator is done, and it posts
                // the whole entries list, not just the tasks added on this run.
                Iterator it = queryPendingRequests.iterator();
                while (true) {
                    boolean hasNext = it.hasNext();
                    Object obj2 = messageDispatcher.entries;
                    if (!hasNext) {
                        ((MutableLiveData) messageDispatcher.handlerStore).postValue((List) obj2);
                        return null;
                    }
                    RecordTask recordTask = (RecordTask) it.next();
                    // A task is taken only when maxWidth is 1280 and its taskId is not yet in
                    // messagesByKey, so rerunning this load never adds or dispatches the same task
                    // twice. For example, a second run over unchanged rows finds every id already
                    // mapped and posts an unchanged list.
                    if (recordTask.maxWidth == 1280 && !((HashMap) messageDispatcher.messagesByKey).containsKey(recordTask.taskId)) {
                        ((List) obj2).add(recordTask);
                        // Exhausted tasks are still listed and remembered by id, but they are not
                        // dispatched.
                        if (!MessageDispatcher.isExhausted(recordTask)) {
                            messageDispatcher.dispatch(recordTask);
                        }
                        ((HashMap) messageDispatcher.messagesByKey).put(recordTask.taskId, recordTask);
                    }
                }
            case 2:
                return ((View) obj).findViewById(2131362844);
            case 3:
                // Starts every source in list order; the result is TRUE whether the list is empty
                // or not.
                Iterator it2 = ((SttController) obj).pipeline.sourceList.iterator();
                while (it2.hasNext()) {
                    ((SttSource) it2.next()).recorder.startRecording();
                }
                return Boolean.TRUE;
            default:
                GenericTypeInfo genericTypeInfo = ((EnumValues) obj).typeInfo;
                // A null typeInfo and a null childSerializers result both fall back to
                // SerializerDefaults.EMPTY, so this branch never returns null.
                SignalSource[] childSerializers = genericTypeInfo != null ? genericTypeInfo.childSerializers() : null;
                if (childSerializers != null) {
                    return childSerializers;
                }
                return SerializerDefaults.EMPTY;
        }
    }
}

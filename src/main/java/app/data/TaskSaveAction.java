/*
 * Runs one of two deferred actions when invoke is called. Kind 0 writes a RecordTask as a new row
 * of the "oline_tt" table. Any other kind asks a TrashBoxActivity to partition a file list and
 * returns the result. The fields are cast according to kind, so callers must pair the kind with
 * matching objects.
 */
package app.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.solvavan.superrecorder.activity.TrashBoxActivity;

import app.task3.RecordTask;
import app.task3.SourceFile;
import app.tracking.MessageDispatcher;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import functions.ResultSupplier;

import database.TaskDatabase;

public final class TaskSaveAction implements ResultSupplier {
    public final int kind;
    public final Object first;
    public final Object second;

    public TaskSaveAction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        // Kind 0 expects (MessageDispatcher, RecordTask). Any other kind expects
        // (TrashBoxActivity, List).
        switch (kind) {
            case 0: {
                MessageDispatcher dispatcher = (MessageDispatcher) first;
                RecordTask task = (RecordTask) second;
                androidx.localbroadcastmanager.content.b_2 mgr =
                        (androidx.localbroadcastmanager.content.b_2) dispatcher.pendingMessage;
                // Nothing is written unless both the dispatcher's pending object and the task are
                // non-null.
                if (mgr != null && task != null) {
                    ArrayList tasks = new ArrayList();
                    tasks.add(task);
                    // The context sits behind a SoftReference. If it has been cleared, the insert
                    // is skipped and null is returned.
                    Context context = (Context) ((SoftReference) mgr.c).get();
                    if (context != null) {
                        androidx.localbroadcastmanager.content.b_2.a();
                        if (!tasks.isEmpty()) {
                            SQLiteDatabase db = TaskDatabase.getInstance(context).getWritableDatabase();
                            // All inserts for the list run inside one transaction and are
                            // committed together by setTransactionSuccessful.
                            db.beginTransaction();
                            // Capacity 14 matches the fourteen columns put for each row.
                            ContentValues values = new ContentValues(14);
                            Iterator i = tasks.iterator();
                            while (true) {
                                if (!i.hasNext()) break;
                                RecordTask t = (RecordTask) i.next();
                                // Starts empty for each task, so every row's src column lists only
                                // that task's own files.
                                String fileNames = "";
                                values.put("tid", t.taskId);
                                values.put("type", t.key);
                                values.put("step", t.state);
                                values.put("state", t.retryCount);
                                Iterator src = t.files.iterator();
                                while (true) {
                                    if (!src.hasNext()) break;
                                    SourceFile f = (SourceFile) src.next();
                                    StringBuilder sb = com.google.api.gax.httpjson.longrunning.stub.f_2.l(fileNames);
                                    String name = f.toString();
                                    Object[] args = new Object[1];
                                    args[0] = name.length();
                                    // Each file is written as its name length in six zero-padded
                                    // digits, followed by the name itself. For example, "a.m4a" (5
                                    // characters) becomes "000005a.m4a". This lets a reader split
                                    // the names back apart without a separator character.
                                    sb.append(String.format("%06d", args));
                                    sb.append(name);
                                    fileNames = sb.toString();
                                }
                                values.put("src", fileNames);
                                values.put("paths", t.serialize());
                                values.put("title", t.filePath);
                                values.put("bucket", t.title);
                                values.put("userType", t.thumbPath);
                                values.put("extendInfo", t.subtitle);
                                values.put("limitStep", t.maxWidth);
                                values.put("priority", t.maxCount);
                                values.put("errCode", t.count);
                                values.put("createTime", t.createTime);
                                // Each call adds a new row. An existing row with the same tid is
                                // not replaced by this insert.
                                db.insert("oline_tt", null, values);
                                // One ContentValues object is reused for every row, so it is
                                // cleared after each insert.
                                values.clear();
                            }
                            db.setTransactionSuccessful();
                            db.endTransaction();
                        }
                    }
                }
                return null;
            }
            default: {
                TrashBoxActivity activity = (TrashBoxActivity) first;
                List fileList = (List) second;
                int filterMode = TrashBoxActivity.defaultValue;
                // Passes false as the second argument to partitionItems and returns its result
                // unchanged.
                return activity.partitionItems(fileList, false);
            }
        }
    }
}

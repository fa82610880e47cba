/*
 * Writes the item list to a file chosen from the record id and timestamp, returning whatever
 * DbCursorUtil.writeToFile returns. The file path is resolved only when invoke runs, not at
 * construction.
 */
package app.recorder.source;

import app.util2.AppUtils;

import functions.ResultSupplier;

import discovery.DbCursorUtil;

import java.io.File;
import java.util.List;

public final class ExportTask implements ResultSupplier {
    public final List items;
    public final long timestamp;
    public final int recordId;

    public ExportTask(int recordId, List items, long timestamp) {
        this.items = items;
        this.timestamp = timestamp;
        this.recordId = recordId;
    }

    @Override
    public final Object invoke() {
        File timestampFile = AppUtils.getTimestampFile(this.recordId, this.timestamp);
        return DbCursorUtil.writeToFile(this.items, timestampFile, true);
    }
}

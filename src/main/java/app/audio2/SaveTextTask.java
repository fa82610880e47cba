/*
 * Writes a list of text entries to a file in the background and, when asked, reports the owning
 * record as updated through AudioManager2. If either step fails the file is deleted, and the task
 * returns null in every case.
 */
package app.audio2;

import app.audio4.AudioManager2;
import app.util2.AppUtils;
import discovery.DbCursorUtil;

import functions.ResultSupplier;

public final class SaveTextTask implements ResultSupplier {
    public final AudioRecordItem item;
    public final java.util.ArrayList pointList;
    public final java.io.File file;
    public final boolean saveToDb;

    public SaveTextTask(AudioRecordItem item, java.util.ArrayList pointList, java.io.File file, boolean saveToDb) {
        this.item = item;
        this.pointList = pointList;
        this.file = file;
        this.saveToDb = saveToDb;
    }

    @Override
    public final Object invoke() {
        java.util.ArrayList pointList = this.pointList;
        java.io.File file = this.file;
        AudioRecordItem item = this.item;

        try {
            DbCursorUtil.writeList(pointList, file, false);
        } catch (Exception exception) {
            AppUtils.deleteRecursively(file);
            return null;
        }
        // AudioRecordItem passes true only for a newly created file, so rewrites of an existing
        // file skip the update.
        if (!this.saveToDb) {
            return null;
        }
        try {
            AudioManager2.getInstance().notifyAudioUpdated(item);
            return null;
        } catch (Exception exception) {
            AppUtils.deleteRecursively(file);
            return null;
        }
    }
}

/*
 * Wraps an Audio database record with its list of mark points and keeps the companion files on
 * disk in step with it. The first constructor loads points from an existing record's info, which
 * is a comma list for version 1 and a file for other versions. The other constructors build a new
 * version-3 record and call refreshInfo, which points the info at a points file and queues a
 * TaskRunner for it. attachText picks or creates a text file and queues a SaveTextTask.
 * deleteAudio removes the audio file and queues AudioCleanupTask for the companion files.
 */
package app.audio2;

import android.text.TextUtils;

import androidx.core.view.t_2;

import com.solvavan.superrecorder.App;
import com.solvavan.superrecorder.R;
import com.solvavan.superrecorder.dao.data.Audio;
import com.solvavan.superrecorder.helper.data.PointItem;

import app.audio4.TaskRunner;
import app.net.CallbackConstants;
import app.net.FunctionDispatch;
import app.util2.AppUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public final class AudioRecordItem {

    public final Audio audio;
    /**
     * Mark points; pointCount is tracked separately and need not equal the list size.
     */
    public final ArrayList points;
    public String oldPath;
    /**
     * Set only by setTimeLocked: it takes the new time on lock and the audio's locked time on
     * unlock.
     */
    public long createTime;
    public long cachedLength;
    public String infoPath;
    public int pointCount;
    public boolean dirty;

    public AudioRecordItem(Audio audio) {
        this.audio = audio;
        String infoFile = audio.getInfo();
        this.points = new ArrayList();
        if (null != infoFile) {
            if (audio.getInfoVersion() == 1) {
                // version 1 stores the mark times as a comma separated list
                try {
                    String[] parts = infoFile.split(",");
                    int length = parts.length;

                    for (int index = 0; index < length; ++index) {
                        String markTime = parts[index];
                        // Labels are numbered from 1 in list order, so the info "1200,5300" yields
                        // two points labelled with the note string plus 1 and 2.
                        this.points.add(new PointItem(Long.parseLong(markTime), App.instance.getString(R.string.recording_note) + (this.points.size() + 1)));
                    }

                    // Reached only when every part parses; a bad value leaves the earlier points
                    // in the list but pointCount at 0.
                    this.pointCount = this.points.size();
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    // t_2.J fills this two-slot array, and the second slot is taken as the point
                    // count.
                    int[] count = new int[2];
                    this.points.addAll(t_2.J(new File(infoFile), count));
                    this.pointCount = count[1];
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
    }

    public AudioRecordItem(String audioPath, long duration, int flag, long createTime, ArrayList list,
                           int markCount, String textPath, String onlineTextPath) {
        this.audio = new Audio();
        this.audio.setPath(audioPath);
        audio.setDuration(duration);
        audio.setFromFlag(flag);
        audio.setCreateTime(createTime);
        audio.setTextPath(textPath);
        audio.setOnlineTextPath(onlineTextPath);
        this.points = new ArrayList();
        if (null != list) {
            this.points.addAll(list);
        }

        // Built records always use version 3, so refreshInfo below leaves the version unchanged.
        audio.setInfoVersion(3);
        this.pointCount = markCount;
        this.refreshInfo();
    }

    public AudioRecordItem(String audioPath, long duration, long createTime) {
        this(audioPath, duration, 2, createTime, null, 0, "", "");
    }

    public AudioRecordItem(String audioPath, long duration, long createTime, ArrayList list, int markCount,
                           ArrayList textList, ArrayList onlineTextList) {
        this.audio = new Audio();
        this.audio.setPath(audioPath);
        this.audio.setDuration(duration);
        audio.setFromFlag(1);
        audio.setCreateTime(createTime);
        this.points = new ArrayList();
        // list must be non-null here, unlike in the other building constructor.
        this.points.addAll(list);
        audio.setInfoVersion(3);
        this.pointCount = markCount;
        this.refreshInfo();
        // Runs after refreshInfo, so the points file is queued first; type 1 stores the offline
        // text and type 2 the online text.
        this.attachText(1, textList);
        this.attachText(2, onlineTextList);
    }

    public boolean deleteAudio() {
        File file = new File(this.audio.getPath());
        // A missing audio file counts as deleted, so the companion cleanup still runs; only a
        // failed delete of an existing file returns false.
        if (file.exists() && !file.delete()) {
            return false;
        } else {
            CallbackConstants.INSTANCE.executeWithCallback(new AudioCleanupTask(this, 0), new FunctionDispatch(2));
            return true;
        }
    }

    public String getSttLanguage(int type) {
        return type == 2 ? audio.getOnlineSttLanguage() : audio.getOfflineSttLanguage();
    }

    public String getPathKey() {
        if (this.infoPath == null) {
            infoPath = AppUtils.getFileNameWithoutExtension(audio.getPath());
        }

        return this.infoPath;
    }

    public long getLength() {
        // Zero also stands for an empty or missing file, which is then read again on each call.
        if (cachedLength == 0) {
            cachedLength = new File(audio.getPath()).length();
        }

        return this.cachedLength;
    }

    public boolean isFromImport() {
        return audio.getFromFlag() == 3;
    }

    public boolean isProcessing() {
        // Compares the whole state, so a state that also has bit 256 set (257) is not treated as
        // processing.
        return audio.getState() == 1;
    }

    public boolean isFlagged() {
        return (audio.getState() & 256) == 256;
    }

    public void attachText(int recordType, ArrayList list) {
        File file = null;
        boolean newFile = false;
        String textPath;
        if (1 == recordType) {
            textPath = this.audio.getTextPath();
        } else if (2 == recordType) {
            textPath = this.audio.getOnlineTextPath();
            // an online text shared with the offline one gets its own file
            if (textPath != null && textPath.equals(this.audio.getTextPath())) {
                textPath = null;
            }
        } else {
            return;
        }

        // An empty list changes nothing and keeps any existing path; a null list throws.
        if (list.size() == 0) {
        } else {
            if (TextUtils.isEmpty(textPath)) {
                // newFile becomes SaveTextTask's saveToDb, so the record is only saved again when
                // a fresh path was assigned.
                newFile = true;
                file = AppUtils.getTimestampFile(recordType, System.currentTimeMillis());
            } else {
                file = new File(textPath);
            }

            if (null != file) {
                if (1 == recordType) {
                    this.audio.setTextPath(file.getAbsolutePath());
                } else {
                    this.audio.setOnlineTextPath(file.getAbsolutePath());
                }

                CallbackConstants.INSTANCE.execute(new SaveTextTask(this, list, file, newFile));
            }

        }
    }

    public final void updatePath(String newPath) {
        // Remembers the previous path and clears infoPath so that getPathKey recomputes it from
        // the new path.
        this.oldPath = audio.getPath();
        this.audio.setPath(newPath);
        this.infoPath = null;
    }

    public void setTimeLocked(long createTime, boolean lock) {
        int state = audio.getState();
        if (lock) {
            // Locking a record that is already flagged does nothing, so the first locked time
            // stays.
            if (!this.isFlagged()) {
                audio.setState(state | 256);
                audio.setCreateTime(createTime);
                this.createTime = createTime;
            }
        } else if (this.isFlagged()) {
            // Unlocking keeps the previous audio time in the field and gives the audio back its
            // file's time; -257 clears bit 256.
            this.createTime = audio.getCreateTime();
            audio.setState(state & -257);
            audio.setCreateTime(new File(audio.getPath()).lastModified());
        }

    }

    public void refreshInfo() {
        // pointCount is reset only when there are no points; otherwise the value set by the
        // constructor is kept.
        if (points.size() == 0) {
            this.pointCount = 0;
        }

        String audioPath = audio.getPath();
        File pointFile = AppUtils.getPointsFile(new File(audioPath));
        // The info path is set before the TaskRunner is queued, so the record names the points
        // file from this call.
        this.audio.setInfo(pointFile.getAbsolutePath());
        CallbackConstants.INSTANCE.execute(new TaskRunner(2, this, pointFile));
        // Only version 1 is upgraded; version 3 records stay at 3.
        if (audio.getInfoVersion() == 1) {
            audio.setInfoVersion(2);
        }

    }
}

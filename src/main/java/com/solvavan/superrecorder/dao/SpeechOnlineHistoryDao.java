package com.solvavan.superrecorder.dao;

import androidx.room.Dao;

import com.solvavan.superrecorder.dao.data.SpeechOnlineHistory;

import java.util.List;

/**
 * Access to the soh table (online recognition orders).
 */
@Dao
public interface SpeechOnlineHistoryDao {
    long insert(SpeechOnlineHistory record);

    void delete(SpeechOnlineHistory record);

    /** All rows, newest first. */
    List<SpeechOnlineHistory> getAll();

    /** Deletes every row whose id is in ids. */
    void delete(long[] ids);
}

package com.solvavan.superrecorder.dao;

import androidx.room.Dao;

import com.solvavan.superrecorder.dao.data.SpeechRecognitionHistory;

import java.util.List;

/**
 * Access to the speech_recognition_history table.
 */
@Dao
public abstract class SpeechRecognitionHistoryDao {
    public abstract void insert(SpeechRecognitionHistory history);

    /** Deletes every row whose id is in ids. */
    public abstract void delete(Integer[] ids);

    /** All rows of one consume id. */
    public abstract List<SpeechRecognitionHistory> findAll(String oid);

    /** The row with the highest id, or null when the table is empty. */
    public abstract SpeechRecognitionHistory findLast();
}

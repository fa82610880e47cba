package com.solvavan.superrecorder.dao;

import androidx.room.Dao;

import com.solvavan.superrecorder.dao.data.RecognizerMode;

import java.util.List;

/**
 * Access to the RecognizerMode table (downloaded speech models).
 */
@Dao
public interface RecognizerModeDao {
    long insert(RecognizerMode recognizerMode);

    void update(RecognizerMode recognizerMode);

    void delete(RecognizerMode recognizerMode);

    /** Deletes every row whose id is in ids. */
    void delete(long[] ids);

    /** All rows, highest id first. */
    List<RecognizerMode> getAll();
}

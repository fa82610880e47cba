package com.solvavan.superrecorder.dao;

import androidx.room.Dao;

import com.solvavan.superrecorder.dao.data.Audio;

import java.util.List;

/**
 * Access to the Audio table. The *_Impl classes beside this file implement it for each database.
 */
@Dao
public interface AudioDao {
    /** Returns the new row id; an id of 0 lets the table choose it. */
    long insert(Audio audio);

    void update(Audio audio);

    void delete(Audio audio);

    /** Deletes every row whose id is in ids. */
    void delete(long[] ids);

    /** All rows, highest id first. */
    List<Audio> getAll();
}

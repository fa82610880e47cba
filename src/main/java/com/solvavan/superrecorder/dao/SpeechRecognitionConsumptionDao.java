/*
 * Room data access for consumption rows: rows are written through one varargs insert and read back
 * as a list for a given string.
 */
package com.solvavan.superrecorder.dao;

import androidx.room.Dao;

import com.solvavan.superrecorder.dao.data.SpeechRecognitionConsumption;

import java.util.List;

/**
 * Access to the speech_recognition_consumption table.
 */
@Dao
public abstract class SpeechRecognitionConsumptionDao {
    /**
     * Varargs, so a caller can pass several rows in one call.
     */
    public abstract void insert(SpeechRecognitionConsumption... consumptions);

    public abstract List<SpeechRecognitionConsumption> findAll(String id);
}

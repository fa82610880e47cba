/*
 * Declares a database type with three DAO accessors and a getInstance that builds one shared
 * instance on first use. The build asks r0_2.d for a builder for this class under the name
 * voice_rec, registers two migration objects through a, and casts the result of b to MainDatabase.
 * Later calls return the cached object.
 */
package com.solvavan.superrecorder.helper;

import android.content.Context;

import com.solvavan.superrecorder.dao.SpeechOnlineHistoryDao;
import com.solvavan.superrecorder.dao.SpeechRecognitionConsumptionDao;
import com.solvavan.superrecorder.dao.SpeechRecognitionHistoryDao;

import app.audio4.AddColumnsMigration;
import app.audio4.DatabaseMigration;

import app.tracking.w_2;
import app.tracking.y_2;

import jg.r0_2;

public abstract class MainDatabase extends y_2 {

    public abstract SpeechRecognitionHistoryDao speechRecognitionHistoryDao();

    public abstract SpeechRecognitionConsumptionDao speechRecognitionConsumptionDao();

    //语音识别的在线订单
    public abstract SpeechOnlineHistoryDao speechOnlineHistoryDao();


    /**
     * Null until the first getInstance call finishes building; after that every call returns this
     * same object.
     */
    public static MainDatabase instance;

    /**
     * Checks instance once without locking and again under the class lock, so two threads racing
     * on the first call build only one database; any Context passed after the first build is
     * ignored.
     */
    public static MainDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (MainDatabase.class) {
                if (instance == null) {
                    w_2 builder = r0_2.d(context, MainDatabase.class, "voice_rec");
                    // Both migration objects are registered before b() is called, so they are
                    // already on the builder when the instance is built.
                    builder.a(new DatabaseMigration(3, 0)
                            , new AddColumnsMigration(3, 0));
                    instance = (MainDatabase) builder.b();
                }
            }
        }
        return instance;
    }
}

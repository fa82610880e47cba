package com.google.firebase.crashlytics.internal.common;

import app.audio4.SpeechConsumptionManager;

import com.solvavan.superrecorder.dao.SpeechRecognitionConsumptionDao;
import com.solvavan.superrecorder.dao.data.SpeechRecognitionConsumption;
import com.solvavan.superrecorder.helper.MainDatabase;

import java.util.List;

/**
 * Not a Crashlytics class: a task of this app's shrunk build that kept the name. On the speech
 * consumption worker it stores the rows parsed for one consume id and reloads the manager's
 * consumption list (queue; records holds the history) of that id from the database.
 */
public final class g_2 implements Runnable {
    public final SpeechConsumptionManager manager;
    public final List rows;
    public final String consumeId;

    public g_2(SpeechConsumptionManager manager, List rows, String consumeId) {
        this.manager = manager;
        this.rows = rows;
        this.consumeId = consumeId;
    }

    @Override
    public final void run() {
        SpeechRecognitionConsumptionDao dao = ((MainDatabase) manager.label).speechRecognitionConsumptionDao();
        dao.insert((SpeechRecognitionConsumption[]) rows.toArray(new SpeechRecognitionConsumption[0]));
        List consumptions = (List) manager.queue;
        consumptions.clear();
        consumptions.addAll(dao.findAll(consumeId));
    }
}

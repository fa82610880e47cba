package com.applovin.impl;

import java.util.ArrayList;

import app.core2.SttCallback;
import app.task4.OnlineRecorder;

/**
 * Not an AppLovin class: a main-thread task of this app's shrunk build that kept the name. It
 * hands the online recorder's final hypotheses to the recorder's STT callback.
 */
public final class sa_2 implements Runnable {
    public final OnlineRecorder recorder;
    public final ArrayList hypotheses;
    public final boolean isFinal;

    public sa_2(OnlineRecorder recorder, ArrayList hypotheses, boolean isFinal) {
        this.recorder = recorder;
        this.hypotheses = hypotheses;
        this.isFinal = isFinal;
    }

    @Override
    public final void run() {
        SttCallback listener = recorder.listener;
        if (listener != null) {
            // 2 marks an online result, as the streaming session reports its own.
            listener.onResult(2, hypotheses, isFinal);
        }
    }
}

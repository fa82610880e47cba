package com.google.firebase.remoteconfig.internal;

import com.arthenica.ffmpegkit.Statistics;
import com.arthenica.ffmpegkit.StatisticsCallback;

import app.audio.ConsumeCallback;
import audio.editor.ExecutorSlot;

/**
 * Not a Remote Config class: AudioEditor's FFmpeg progress callback of this app's shrunk build. Each
 * statistics report becomes a percent of the known output duration (0 to 100), handed to the
 * slot's owner on the main thread.
 */
public final class c_2 implements StatisticsCallback {
    public final long durationMs;
    public final ExecutorSlot runner;
    public final ConsumeCallback callback;

    public c_2(long durationMs, ExecutorSlot runner, ConsumeCallback callback) {
        this.durationMs = durationMs;
        this.runner = runner;
        this.callback = callback;
    }

    @Override
    public void apply(Statistics statistics) {
        int progress = (int) Math.max(0, Math.min(100, statistics.getTime() * 100 / durationMs));
        runner.mainHandler.post(() -> callback.onProgress(progress));
    }
}

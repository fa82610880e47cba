package com.solvavan.superrecorder.view.dorrivia;

/** A part of a video to keep: its file, start and duration (ms). */
public final class Segment {
    public final String path;
    public final long startTime;
    public final long duration;

    public Segment(String path, long startTime, long duration) {
        this.path = path;
        this.startTime = startTime;
        this.duration = duration;
    }
}

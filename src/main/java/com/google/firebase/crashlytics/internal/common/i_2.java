package com.google.firebase.crashlytics.internal.common;

import app.task3.RecordTask;
import app.ui2.PlaybackSegment;

import java.util.Comparator;

/**
 * Not a Crashlytics class: a merged comparator of this app's shrunk build that kept the name; kind
 * picks what it orders.
 */
public final class i_2 implements Comparator<Object> {
    public final int kind;

    public i_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (kind) {
            case 1:
                // Online tasks run oldest first.
                return Long.compare(((RecordTask) a).createTime, ((RecordTask) b).createTime);
            default:
                // 2: playback segments by start time.
                return Long.compare(((PlaybackSegment) a).startMs, ((PlaybackSegment) b).startMs);
        }
    }
}

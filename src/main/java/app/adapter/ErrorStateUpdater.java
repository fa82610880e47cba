/*
 * Carries the TrackInfo of a failed load. Invoking it on an ApplyMode copies that info's
 * startTimeUs into the mode's pendingOffset.
 */
package app.adapter;

import java.io.IOException;
import java.util.Objects;

import app.task.LoadOptions;
import app.task.TrackInfo;

import app.push2.ListenerEvent;

public final class ErrorStateUpdater implements ListenerEvent {
    public final TrackInfo errorInfo;

    public ErrorStateUpdater(SegmentKey segmentKey, LoadOptions loadOptions, TrackInfo errorInfo, IOException exception, boolean flag) {
        this.errorInfo = errorInfo;
    }

    @Override
    public void invoke(Object target) {
        ApplyMode applyMode = (ApplyMode) target;
        // A null target fails here with NullPointerException before any field is written.
        Objects.requireNonNull(applyMode);
        applyMode.pendingOffset = errorInfo.startTimeUs;
    }
}

/*
 * Wraps a timeline so that every period it returns is flagged as a placeholder; a period whose
 * window is live also has its ad playback state replaced.
 */
package app.audio;

import app.media.AdPlaybackState;
import app.media.Period;
import app.media.Timeline;
import app.media.Window;
import app.source.ForwardingTimeline;

public final class PeriodAwareTimeline extends ForwardingTimeline {
    /**
     * Scratch window that each getPeriod call overwrites while it looks up the period's window.
     */
    public final Window window = new Window();

    public PeriodAwareTimeline(Timeline timeline) {
        super(timeline);
    }

    @Override
    public final Period getPeriod(int periodIndex, Period period, boolean setIds) {
        Timeline timeline = this.timeline;
        Period q = timeline.getPeriod(periodIndex, period, setIds);
        if (timeline.getWindow(q.windowIndex, this.window, 0L).isLive()) {
            // Copies the period's uid, id, window index, duration and offset onto the returned
            // period and sets its ad state to AdPlaybackState.NONE.
            Object uid = period.uid;
            Object id = period.id;
            int windowIndex = period.windowIndex;
            long durationUs = period.durationUs;
            long positionInWindowUs = period.positionInWindowUs;
            AdPlaybackState adPlaybackState = AdPlaybackState.NONE;
            q.uid = uid;
            q.id = id;
            q.windowIndex = windowIndex;
            q.durationUs = durationUs;
            q.positionInWindowUs = positionInWindowUs;
            q.adPlaybackState = adPlaybackState;
            q.isPlaceholder = true;
        } else {
            q.isPlaceholder = true;
        }
        return q;
    }
}

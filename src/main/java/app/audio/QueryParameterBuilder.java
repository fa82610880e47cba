package app.audio;

import androidx.media3.common.Timeline;

/** A playlist entry as ConcatenatedTimeline reads it: its uid and its current timeline. */
public interface QueryParameterBuilder {
    Object getUid();

    Timeline getTimeline();
}

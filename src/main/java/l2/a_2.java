package l2;

import com.google.common.collect.ImmutableList;

/**
 * Keeps the timed cues of a subtitle track and answers which are shown at a time (media3's cue
 * resolver, not public there); app.bridge.TaggedWrapper kind 4 implements it over a sorted list.
 */
public interface a_2 {
    boolean f(l3.a_2 cue, long timeUs);

    long g(long timeUs);

    ImmutableList<Object> a(long timeUs);

    void h(long timeUs);

    long c(long timeUs);

    void clear();
}

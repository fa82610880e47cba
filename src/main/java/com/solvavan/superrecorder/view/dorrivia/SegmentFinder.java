/*
 * Picks a segment for a mode by ordinal: the first returns defaultSegment, the second returns the
 * first listed segment flagged forceVisible, and any other ordinal, or no flagged segment, gives
 * null.
 */
package com.solvavan.superrecorder.view.dorrivia;

import app.dorrivia.SliderSection;

import java.util.ArrayList;

public final class SegmentFinder {
    public ArrayList<SliderSection> segments;
    public SliderSection defaultSegment;

    public static SliderSection findSegment(SegmentFinder finder, VideoDorriViaView.Mode mode) {
        int ordinal = mode.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                for (SliderSection sliderSection : finder.segments) {
                    if (sliderSection.forceVisible) {
                        return sliderSection;
                    }
                }
            }
            return null;
        }
        return finder.defaultSegment;
    }
}

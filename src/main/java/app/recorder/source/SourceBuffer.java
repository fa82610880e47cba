package app.recorder.source;

import app.waveform.WaveformData;

import java.util.ArrayList;

/**
 * Points and waveform are created once and never reassigned.
 */
public final class SourceBuffer {
    public final ArrayList points = new ArrayList();
    public final WaveformData waveform = new WaveformData();
    public String speakerTags;
    public int markerCount;
    public long sampleCount = 0;
}

package app.recorder.source;

import app.waveform.WaveformData;

import java.util.ArrayList;

/**
 * Entries and meter are created once and never reassigned.
 */
public final class SourceBuffer {
    public final ArrayList entries = new ArrayList();
    public final WaveformData meter = new WaveformData();
    public String name;
    public int mode;
    public long position = 0;
}

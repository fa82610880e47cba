package app.media;

import app.waveform.WaveformData;

/** Wave-decode / draw request carrying the waveform data, view cache key and source path. */
public final class WaveRequest {
    public int index;
    public String path;
    /**
     * A new data object is created with each request, so req.data is never null.
     */
    public final WaveformData data = new WaveformData();
}

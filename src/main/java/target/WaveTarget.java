package target;

/**
 * Where an AudioWaveGenerator delivers its waveform: the WaveformCache (cache), the view key the
 * result is posted under (index) and the request priority, handed on to writeWaveFile (slot).
 */
public final class WaveTarget {
    public Object cache;
    public int index;
    public int slot;
}

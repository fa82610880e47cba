/*
 * Plain holder for a waveform's peak values, their maximum and its source path.
 */
package app.waveform;

public final class WaveformData {
  public int maxValue;
  public String path;
  public short[] peaks;

  public WaveformData() {
  }
}

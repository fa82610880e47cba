/*
 * Mutable fields that TimeSnapshot copies into an immutable value.
 */
package app.audio;

public final class RawConfig {
  public long timestampUs;
  public float ratio;
  public long offsetUs;
}

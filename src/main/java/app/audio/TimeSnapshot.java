/*
 * Immutable copy of a RawConfig's timestamp, ratio and offset, with value equality.
 */
package app.audio;

import com.google.common.base.Objects;

public final class TimeSnapshot {
  public final long timeUs;
  public final float ratio;
  public final long offsetUs;

  /**
   * Reads the three fields once, so later changes to the RawConfig do not affect this snapshot.
   */
  public TimeSnapshot(RawConfig source) {
    this.timeUs = source.timestampUs;
    this.ratio = source.ratio;
    this.offsetUs = source.offsetUs;
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
      return true;
    }

    if (!(object instanceof TimeSnapshot)) {
      return false;
    }

    TimeSnapshot that = (TimeSnapshot) object;

    // Compares ratio with ==, so a NaN ratio makes two separate snapshots unequal.
    return (this.timeUs == that.timeUs) && (ratio == that.ratio)
        && offsetUs == that.offsetUs;
  }

  @Override
  public final int hashCode() {
    return Objects.hashCode(timeUs, ratio, offsetUs);
  }
}

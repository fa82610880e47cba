/*
 * Immutable pair of an int and a boolean with value equality.
 */
package app.audio;

public final class IntFlagPair {
  public static final IntFlagPair DEFAULT = new IntFlagPair(0, false);

  public final int count;

  public final boolean enabled;

  public IntFlagPair(int count, boolean enabled) {
    this.count = count;
    this.enabled = enabled;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || IntFlagPair.class != obj.getClass()) {
      return false;
    }
    IntFlagPair other = (IntFlagPair) obj;

    return this.count == other.count && this.enabled == other.enabled;
  }

  @Override
  public final int hashCode() {
    // Puts enabled in the low bit, so count 3 with enabled true gives 7, and pairs with the same
    // count never collide.
    return (count << 1) + (enabled ? 1 : 0);
  }
}

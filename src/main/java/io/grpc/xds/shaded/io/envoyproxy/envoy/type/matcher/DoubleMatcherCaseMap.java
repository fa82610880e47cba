/*
 * Maps the ordinal of each DoubleMatcher.MatchPatternCase constant to a case label: RANGE is 1,
 * EXACT is 2 and MATCHPATTERN_NOT_SET is 3. A switch can then branch on the label, and any slot
 * left unfilled stays 0.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher;

// Switch table mapping DoubleMatcher.MatchPatternCase ordinals to case labels
public abstract class DoubleMatcherCaseMap {
  public static final int[] $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$type$matcher$DoubleMatcher$MatchPatternCase = new int[DoubleMatcher.MatchPatternCase.values().length];

  static {
    // Each assignment has its own try block, so a constant that raises NoSuchFieldError leaves
    // only its own slot at 0.
    try {
      $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$type$matcher$DoubleMatcher$MatchPatternCase[DoubleMatcher.MatchPatternCase.RANGE.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$type$matcher$DoubleMatcher$MatchPatternCase[DoubleMatcher.MatchPatternCase.EXACT.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$type$matcher$DoubleMatcher$MatchPatternCase[DoubleMatcher.MatchPatternCase.MATCHPATTERN_NOT_SET.ordinal()] = 3;
    } catch (NoSuchFieldError e) {
    }
  }
}

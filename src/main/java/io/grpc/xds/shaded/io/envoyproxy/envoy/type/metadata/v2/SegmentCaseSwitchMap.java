/*
 * Maps each PathSegment.SegmentCase ordinal to a fixed label, 1 for KEY and 2 for SEGMENT_NOT_SET,
 * for switching on the case.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.type.metadata.v2;

public abstract class SegmentCaseSwitchMap {
  public static final int[] $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$type$metadata$v2$MetadataKey$PathSegment$SegmentCase = new int[MetadataKey.PathSegment.SegmentCase.values().length];

  static {
    // NoSuchFieldError is ignored, so a missing enum constant leaves its slot at 0 instead of
    // failing class initialization.
    try {
      $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$type$metadata$v2$MetadataKey$PathSegment$SegmentCase[MetadataKey.PathSegment.SegmentCase.KEY.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$type$metadata$v2$MetadataKey$PathSegment$SegmentCase[MetadataKey.PathSegment.SegmentCase.SEGMENT_NOT_SET.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
  }
}

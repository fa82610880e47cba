/*
 * Declares no members beyond MessageOrBuilder; HistogramBucketSettingsBuilder implements it.
 */
package app.metrics.proto;

import com.google.protobuf.MessageOrBuilder;

public interface HistogramBucketSettingsOrBuilder

    extends MessageOrBuilder {
}

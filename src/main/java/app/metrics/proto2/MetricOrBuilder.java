/*
 * Read-side interface for Metric messages and their builders, adding nothing to MessageOrBuilder.
 */
package app.metrics.proto2;

import com.google.protobuf.MessageOrBuilder;

public interface MetricOrBuilder extends MessageOrBuilder {}

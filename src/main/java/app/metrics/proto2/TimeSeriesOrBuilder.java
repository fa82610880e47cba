/*
 * Read-side interface for TimeSeries messages and their builders, adding nothing to
 * MessageOrBuilder.
 */
package app.metrics.proto2;

import com.google.protobuf.MessageOrBuilder;

public interface TimeSeriesOrBuilder extends MessageOrBuilder {}

/*
 * Declares no members beyond MessageOrBuilder; StatsConfigBuilder implements it.
 */
package app.metrics.proto;

import com.google.protobuf.MessageOrBuilder;

public interface StatsConfigOrBuilder

    extends MessageOrBuilder {
}

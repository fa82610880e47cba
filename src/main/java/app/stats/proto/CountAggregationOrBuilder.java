package app.stats.proto;

import com.google.protobuf.MessageOrBuilder;

/**
 * Interface implemented by {@link CountAggregationBuilder}
 */
public interface CountAggregationOrBuilder extends MessageOrBuilder {
}

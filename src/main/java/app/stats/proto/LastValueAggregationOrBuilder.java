package app.stats.proto;

import com.google.protobuf.MessageOrBuilder;

/**
 * Interface implemented by {@link LastValueAggregationBuilder}
 */
public interface LastValueAggregationOrBuilder extends MessageOrBuilder {
}

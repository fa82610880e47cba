package app.stats.proto;

import com.google.protobuf.MessageOrBuilder;

/**
 * Interface implemented by {@link SumAggregationBuilder}
 */
public interface SumAggregationOrBuilder extends MessageOrBuilder {
}

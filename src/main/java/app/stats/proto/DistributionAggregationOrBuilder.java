package app.stats.proto;

import com.google.protobuf.MessageOrBuilder;

/**
 * Interface implemented by {@link DistributionAggregationBuilder}
 */
public interface DistributionAggregationOrBuilder extends MessageOrBuilder {
}

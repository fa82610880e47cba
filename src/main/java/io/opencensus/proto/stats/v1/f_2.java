/*
 * Holds a table from View.AggregationCase ordinals to the numbers 1 to 5, filled once in the
 * static initializer. The slot for any constant not assigned stays 0.
 */
package io.opencensus.proto.stats.v1;

/**
 * Ordinal lookup table for switches over {@link View.AggregationCase}.
 */
public abstract class f_2 {
    public static final int[] $SwitchMap$io$opencensus$proto$stats$v1$View$AggregationCase = new int[View.AggregationCase.values().length];

    static {
        // Each entry has its own try, so a NoSuchFieldError for one constant leaves only that slot
        // at 0 and the rest filled.
        try {
            $SwitchMap$io$opencensus$proto$stats$v1$View$AggregationCase[View.AggregationCase.COUNT_AGGREGATION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$opencensus$proto$stats$v1$View$AggregationCase[View.AggregationCase.SUM_AGGREGATION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$opencensus$proto$stats$v1$View$AggregationCase[View.AggregationCase.LAST_VALUE_AGGREGATION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$opencensus$proto$stats$v1$View$AggregationCase[View.AggregationCase.DISTRIBUTION_AGGREGATION.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$opencensus$proto$stats$v1$View$AggregationCase[View.AggregationCase.AGGREGATION_NOT_SET.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}

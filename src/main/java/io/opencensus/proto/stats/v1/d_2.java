/*
 * Holds a table from Measurement.ValueCase ordinals to the numbers 1 to 3, filled once when the
 * class is initialized.
 */
package io.opencensus.proto.stats.v1;

/**
 * Ordinal lookup table for switches over {@link Measurement.ValueCase}.
 */
public abstract class d_2 {
    public static final int[] $SwitchMap$io$opencensus$proto$stats$v1$Measurement$ValueCase = new int[Measurement.ValueCase.values().length];

    static {
        // Each assignment has its own try. If a constant cannot be found at run time, only its
        // slot stays 0.
        try {
            $SwitchMap$io$opencensus$proto$stats$v1$Measurement$ValueCase[Measurement.ValueCase.DOUBLE_VALUE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$opencensus$proto$stats$v1$Measurement$ValueCase[Measurement.ValueCase.INT_VALUE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$opencensus$proto$stats$v1$Measurement$ValueCase[Measurement.ValueCase.VALUE_NOT_SET.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}

package io.opencensus.proto.stats.v1;

import com.google.protobuf.Internal;

/**
 * Looks up {@link Measure.Type} values by their number.
 */
public final class b_2 implements Internal.EnumLiteMap {

    @Override
    public final Internal.EnumLite findValueByNumber(int number) {
        // Looks up by wire number, not by enum ordinal.
        return Measure.Type.forNumber(number);
    }
}

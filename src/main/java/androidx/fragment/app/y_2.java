package androidx.fragment.app;

import android.content.Context;
import android.util.TypedValue;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.LazyStringList;

import java.io.IOException;

/**
 * Merged static helpers of the shrunk build (not a fragment class): string joins, a unit
 * conversion, a smoothing step and a piece of generated protobuf code.
 */
public final class y_2 {

    /** Converts a value in the given TypedValue unit (1 dip, 2 sp ...) to pixels. */
    public static float b(Context context, int unit, float value) {
        return TypedValue.applyDimension(unit, value, context.getResources().getDisplayMetrics());
    }

    /** Moves previous toward target by factor: (target - previous) * factor + base. */
    public static float a(float target, float previous, float factor, float base) {
        return (target - previous) * factor + base;
    }

    public static String i(int value, String suffix) {
        return value + suffix;
    }

    public static String k(String prefix, int value) {
        return prefix + value;
    }

    public static String m(String prefix, long value) {
        return prefix + value;
    }

    public static String p(String a, String b, String c) {
        return a + b + c;
    }

    public static String q(StringBuilder builder, long value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static StringBuilder u(String a, long value, String b) {
        StringBuilder builder = new StringBuilder(a);
        builder.append(value);
        builder.append(b);
        return builder;
    }

    public static StringBuilder v(String a, String b, String c) {
        StringBuilder builder = new StringBuilder(a);
        builder.append(b);
        builder.append(c);
        return builder;
    }

    /**
     * Writes the i-th string of a repeated string field as field number field, and returns the
     * next index (index + step).
     */
    public static int e(LazyStringList list, int i, CodedOutputStream output, int field, int index, int step)
            throws IOException {
        Object raw = list.getRaw(i);
        if (raw instanceof String) {
            output.writeString(field, (String) raw);
        } else {
            output.writeBytes(field, (ByteString) raw);
        }
        return index + step;
    }
}

package android.support.v4.media;

import java.util.List;

/**
 * Merged static helpers of the shrunk build (not a media class): string joins, the last items
 * of a list and a step of a data class's hashCode.
 */
public final class a_2 {

    public static String B(String a, String b) {
        return a + b;
    }

    public static String l(String a, String b) {
        return a + b;
    }

    public static String m(String a, String b, int value) {
        return a + b + value;
    }

    public static String n(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }

    /** The item fromEnd places from the end of the list (1 is the last). */
    public static Object e(List list, int fromEnd) {
        return list.get(list.size() - fromEnd);
    }

    /** One step of a hashCode: (hash + the long's hash) * multiplier. */
    public static int c(long value, int hash, int multiplier) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    public static String o(StringBuilder builder, int value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static void x(StringBuilder builder, String a, long value, String b) {
        builder.append(a);
        builder.append(value);
        builder.append(b);
    }

    public static void z(StringBuilder builder, String a, String b, String c) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
    }
}

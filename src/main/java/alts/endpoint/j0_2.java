package alts.endpoint;

import androidx.room.util.StringUtil;

/**
 * d appends count comma-separated "?" placeholders to builder (Room's StringUtil).
 */
public final class j0_2 {
    private j0_2() {
    }

    public static void d(int count, StringBuilder builder) {
        StringUtil.appendPlaceholders(builder, count);
    }
}

package player.selection;

import com.google.common.collect.Ordering;

/** The order track candidates are ranked in. Plain declaration (PROJECT.md convention 3). */
public final class TrackOrdering {
    public static final Ordering ORDERING = Ordering.natural();

    private TrackOrdering() {
    }
}

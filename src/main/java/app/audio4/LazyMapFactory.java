/*
 * Produces one of three values on demand, chosen by kind: a format_convert analytics flow, a
 * time-of-day Regex, or a map from each CharDirectionality value to its entry.
 */
package app.audio4;

import discovery.DbCursorUtil;
import app.aisummary.NaturalDateParser;
import app.analytics.BqGateway;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.text.CharDirectionality;
import kotlin.text.Regex;
import functions.ResultSupplier;

public final class LazyMapFactory implements ResultSupplier {
    public final int kind;
    public LazyMapFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return BqGateway.startFlow("format_convert", "format_convert_flow", "tools", null, null, null);
            case 1:
                // The literal pieces accept H:MM or HH:MM with an optional :SS. The time may not
                // follow a digit or colon, or be followed by a digit or letter, and an optional
                // trailing group uses NaturalDateParser.cnNumberLazy. For example, "19:305" gives
                // no match because the lookahead fails after "19:30".
                return new Regex(androidx.fragment.app.y_2.p("(?<![0-9:])([0-9]{1,2}):([0-9]{2})(?::[0-9]{2})?(?:\\s*(", (String) NaturalDateParser.cnNumberLazy.getValue(), "))?(?![0-9\\p{L}])"));
            default: {
                Iterable entries = CharDirectionality.getEntries();
                int capacity = kotlin.collections.MapsKt.mapCapacity(kotlin.collections.CollectionsKt.collectionSizeOrDefault(entries, 10));
                // Capacity is never below 16, and the LinkedHashMap keeps entries in the order
                // getEntries returns them.
                Map destination = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
                for (Object element : entries) {
                    CharDirectionality it = (CharDirectionality) element;
                    destination.put(it.getValue(), element);
                }
                return destination;
            }
        }
    }
}

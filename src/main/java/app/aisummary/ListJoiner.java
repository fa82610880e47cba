/*
 * Gathers the locale's ordinal words followed by its number words from DeadlineLocaleKeywords and
 * returns whatever NaturalDateParser.joinAlternatives builds from that combined list.
 */
package app.aisummary;

import java.util.Collection;

import kotlin.collections.CollectionsKt;

import functions.ResultSupplier;

public final class ListJoiner implements ResultSupplier {

    @Override
    public final Object invoke() {
        Collection<String> plural = DeadlineLocaleKeywords.INSTANCE.getNumberWords();
        Collection<String> ordinal = DeadlineLocaleKeywords.INSTANCE.getOrdinalWords();
        return NaturalDateParser.joinAlternatives(CollectionsKt.plus(ordinal, plural));
    }
}

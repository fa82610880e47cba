/*
 * Produces one of three values on demand, chosen by kind: a format_convert analytics flow, a Regex
 * over hour-of-day words, or the descriptor of the JsonNull serializer.
 */
package app.audio4;

import app.aisummary.DeadlineLocaleKeywords;
import app.aisummary.NaturalDateParser;
import app.analytics.BqGateway;
import functions.ResultSupplier;

import java.util.Collection;

import kotlin.text.Regex;

public final class LazyProvider implements ResultSupplier {
    public final int kind;
    public LazyProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return BqGateway.startFlow("format_convert", "format_convert_flow", "tools", null, null, null);
            case 1: {
                NaturalDateParser parser = NaturalDateParser.INSTANCE;
                // The alternatives built from the hourOfDayWords keys are wrapped in lookarounds,
                // so a match touched on either side by a lowercase ASCII letter or digit is
                // rejected.
                return new Regex(androidx.fragment.app.y_2.p("(?<![a-z0-9])(", NaturalDateParser.joinAlternatives((Collection) DeadlineLocaleKeywords.hourOfDayWords.keySet()), ")(?![a-z0-9])"));
            }
            default: {
                kotlinx.serialization.KSerializer serializer = kotlinx.serialization.json.JsonNull.INSTANCE.serializer();
                return serializer.getDescriptor();
            }
        }
    }
}

/*
 * Lazily evaluated values chosen by kind. Kind 0 reads the "k_trash_u" preference, kind 1 builds a
 * Regex from fixed pieces and NaturalDateParser.cnNumberLazy, and other kinds return the
 * JsonPrimitive serializer's descriptor.
 */
package app.ui2;

import kotlinx.serialization.json.JsonPrimitive;

import androidx.fragment.app.y_2;

import app.media.PrefsStore;

import functions.ResultSupplier;

import kotlin.text.Regex;

import app.aisummary.NaturalDateParser;

public final class LazySettingSupplier implements ResultSupplier {
    public final int kind;

    public LazySettingSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // An unset preference reads as true.
                return PrefsStore.getInstance().prefs.getBoolean("k_trash_u", true);
            case 1:
                // The fixed pieces require that the one- or two-digit number is not preceded by a
                // digit or colon, and that the match is not followed by a digit or letter.
                String alt = y_2.p("(?<![0-9:])([0-9]{1,2})\\s*(", (String) NaturalDateParser.cnNumberLazy.getValue(), ")(?![0-9\\p{L}])");
                return new Regex(alt);
            default:
                // Kinds other than 0 and 1 yield the JsonPrimitive descriptor.
                return JsonPrimitive.Companion.serializer().getDescriptor();
        }
    }
}

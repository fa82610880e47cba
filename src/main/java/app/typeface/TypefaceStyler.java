package app.typeface;

import android.content.Context;
import android.graphics.Typeface;

public final class TypefaceStyler {
    /** The typeface's family in the given weight and italic style. */
    public static Typeface createWithStyle(Object impl, Context context, Typeface typeface, int weight, boolean italic) {
        return Typeface.create(typeface, weight, italic);
    }
}

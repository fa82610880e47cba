package dispatch;

import android.graphics.Typeface;

/** Told the typeface a font request produced (null when none could be loaded). */
public interface TypefaceLoader {
    void onFontRetrieved(Typeface typeface);
}

package app.support;

import androidx.core.content.res.FontResourcesParserCompat;

import app.typeface.StyleExtractor;

/** Reads weight and italic of a font file entry of a font family resource. */
public final class FontEntryStyleExtractor implements StyleExtractor {
    public final Object owner;

    public FontEntryStyleExtractor(Object owner) {
        this.owner = owner;
    }

    @Override
    public int getWeight(Object font) {
        return ((FontResourcesParserCompat.FontFileResourceEntry) font).getWeight();
    }

    @Override
    public boolean isItalic(Object font) {
        return ((FontResourcesParserCompat.FontFileResourceEntry) font).isItalic();
    }
}

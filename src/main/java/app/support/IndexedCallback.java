/*
 * Reads the weight and italic flag of a font passed as a plain Object, which must be a
 * FontsContractCompat.FontInfo.
 */
package app.support;

import androidx.core.provider.FontsContractCompat;

import app.typeface.StyleExtractor;

/** kind 2: reads weight and italic of a FontsContractCompat.FontInfo. */
public final class IndexedCallback implements StyleExtractor {
    public final Object target;
    public final int kind;

    public IndexedCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public int getWeight(Object font) {
        // Any other type throws ClassCastException here, as it does in isItalic.
        return ((FontsContractCompat.FontInfo) font).getWeight();
    }

    @Override
    public boolean isItalic(Object font) {
        return ((FontsContractCompat.FontInfo) font).isItalic();
    }
}

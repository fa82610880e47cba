/*
 * Measures text width with one of two paints chosen by a flag. It also acts as a listener whose
 * callback does nothing beyond touching its argument.
 */
package app.adapter;

import android.graphics.Paint;
import android.text.TextPaint;

import app.events.AddressOrBuilder;

public final class TextPaintMeasurer implements app.push2.ListenerEvent, app.markdown.table.TextMeasurer {
    /**
     * Both paints are held as Object and cast to TextPaint on every measurement, so a value of
     * another type fails only when measureText2 runs.
     */
    public final Object primaryPaint;
    public final Object secondaryPaint;

    public TextPaintMeasurer(Object obj, Object obj2) {
        this.primaryPaint = obj;
        this.secondaryPaint = obj2;
    }

    @Override // app.markdown.table.TextMeasurer
    public final float measureText2(CharSequence charSequence, boolean z) {
        Paint textPaint = (TextPaint) this.primaryPaint;
        Paint textPaint2 = (TextPaint) this.secondaryPaint;
        // z true selects primaryPaint and false selects secondaryPaint, and the whole sequence
        // from 0 to its length is measured. A null sequence throws on the length call.
        return (z ? textPaint : textPaint2).measureText(charSequence, 0, charSequence.length());
    }

    @Override
    public final void invoke(Object obj) {
        ((AddressOrBuilder) obj).getClass();
    }
}

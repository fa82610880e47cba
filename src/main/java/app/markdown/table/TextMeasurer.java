/*
 * Measures the width of a text, with a flag selecting bold.
 */
package app.markdown.table;

public interface TextMeasurer {
    float measureText2(CharSequence text, boolean bold);
}

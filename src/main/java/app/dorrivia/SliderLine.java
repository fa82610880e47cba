/*
 * Plain holder for a slider's outline: stroke width, paint and rectangle.
 */
package app.dorrivia;

public final class SliderLine {
    public int strokeWidth;
    public Object paint;
    public Object bounds;
}

package app.audio2;

/**
 * Plain mutable holder; no unit or range is enforced here.
 */
public final class Dimension {
    public int height;
    public int width;
}

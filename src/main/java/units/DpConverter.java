package units;

/**
 * Density-independent pixels to pixels, rounded to the nearest pixel.
 */
public final class DpConverter {
    public final float density;

    public DpConverter(float density) {
        this.density = density;
    }

    public int toPx(int dp) {
        return (int) (dp * density + .5F);
    }
}

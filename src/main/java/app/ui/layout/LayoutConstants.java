/*
 * The two arrays run in parallel, six entries each, so index 0 pairs scale 1.87 with font size 16.
 */
package app.ui.layout;

public abstract class LayoutConstants {

	public static final float[] SCALE_FACTORS = new float[] {1.87f, 1.33f, 1.13f, 1.0f, 0.93f, 0.87f};
	public static final int[] FONT_SIZES = new int[] {16, 14, 12, 10, 10, 10};
	public static final int ICON_SIZE_LARGE = Math.round(22.0f);
	public static final int ICON_SIZE_SMALL = Math.round(18.0f);

}

/*
 * Holds an image index and timestamp fixed at construction, with a Bitmap assigned afterwards.
 */
package app.image;

import android.graphics.Bitmap;

public final class DecodedImage {
    public Bitmap bitmap;
    public final int index;
    public final long timeUs;

    public DecodedImage(int index, long timeUs) {
        this.index = index;
        this.timeUs = timeUs;
    }
}

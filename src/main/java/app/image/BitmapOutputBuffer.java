/*
 * Output buffer holding one decoded Bitmap; release returns it through its owning decoder's
 * releaseOutputBuffer.
 */
package app.image;

import android.graphics.Bitmap;

import decoder.OutputBuffer;

public final class BitmapOutputBuffer extends OutputBuffer {
    public Bitmap bitmap;
    public final BitmapImageDecoder owner;

    public BitmapOutputBuffer(BitmapImageDecoder owner) {
        this.owner = owner;
    }

    @Override
    public final void release() {
        this.owner.releaseOutputBuffer(this);
    }
}

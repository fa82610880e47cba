package bitmap;

import android.graphics.Bitmap;

import pool.BitmapPool;
import resource.ResourceHandle;

/**
 * A bitmap as a resource, given back to its pool when released.
 */
public final class BitmapResourceHolder implements ResourceHandle {
    public final Bitmap bitmap;
    public final BitmapPool pool;

    public BitmapResourceHolder(Bitmap bitmap, BitmapPool pool) {
        this.bitmap = bitmap;
        this.pool = pool;
    }

    /** Null for a null bitmap. */
    public static BitmapResourceHolder obtain(Bitmap bitmap, BitmapPool pool) {
        return bitmap == null ? null : new BitmapResourceHolder(bitmap, pool);
    }

    @Override
    public Object get() {
        return bitmap;
    }
}

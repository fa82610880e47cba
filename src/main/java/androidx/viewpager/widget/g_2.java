package androidx.viewpager.widget;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * The app's merged class under a library package (no such class in androidx.viewpager). Kind 5 is
 * the position indicator of the video timeline (VideoDorriViaView): c holds its Drawable and b its
 * bounds (a Rect) on the timeline.
 */
public final class g_2 {
    public final int a;
    public Object b = new Rect();
    public Object c;

    public g_2(int kind) {
        this.a = kind;
    }

    /**
     * Kind 2 is the push SDK's notification icon cache for context (alts.endpoint.AdsUtils
     * initPushManager): b holds the disk cache (app.imagecache.ImageDiskCache) in the app's cache
     * directory; c, the memory cache, is set by whoever builds one.
     */
    public g_2(android.content.Context context) {
        this(2);
        app.imagecache.ImageDiskCache disk = new app.imagecache.ImageDiskCache();
        disk.cacheDir = context.getCacheDir();
        this.b = disk;
    }

    /**
     * Kind 1 is Glide's orientation reader (ImageHeaderParserUtils): b holds the marked stream and
     * c the byte array pool (ads.response.AdResponseUtils.getImageOrientation).
     */
    public g_2(java.io.InputStream stream, com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool pool) {
        this(1);
        this.b = stream;
        this.c = pool;
    }

    /** Kind 1: the orientation parser reads from the stream, which is then reset to its mark. */
    public int b(com.bumptech.glide.load.ImageHeaderParser parser) throws java.io.IOException {
        java.io.InputStream stream = (java.io.InputStream) b;
        try {
            return parser.getOrientation(stream, (com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool) c);
        } finally {
            stream.reset();
        }
    }

    /** The indicator's width: its drawable's intrinsic width, 0 without a drawable. */
    public int c() {
        Drawable drawable = (Drawable) c;
        return drawable == null ? 0 : drawable.getIntrinsicWidth();
    }

    /** Moves the indicator so its top-left corner is at (left, top), keeping its size. */
    public void e(int left, int top) {
        Drawable drawable = (Drawable) c;
        int height = drawable == null ? 0 : drawable.getIntrinsicHeight();
        ((Rect) b).set(left, top, left + c(), top + height);
    }
}

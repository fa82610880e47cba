package app.typeface;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.LruCache;

import app.util3.ObjectAdapter;

/** The typeface loader in use and the cache of typefaces made from font resources. */
public final class TypefaceCompatHelper {
    public static final ObjectAdapter impl = new ObjectAdapter(2);
    public static final LruCache<String, Typeface> cache = new LruCache<>(16);

    /** Cache key of a font resource: package, file, cookie, id and style. */
    public static String createResourceKey(Resources resources, int id, String path, int cookie, int style) {
        return resources.getResourcePackageName(id) + '-' + path + '-' + cookie + '-' + id + '-' + style;
    }
}

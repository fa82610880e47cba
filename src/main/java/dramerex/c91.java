package dramerex;

import android.graphics.drawable.Drawable;
import android.net.Uri;

/** An image of native ad data: drawable, uri, scale and size. Only alts.endpoint.AdsUtils, whose ad functions nothing calls, and the app/ads code name it. */
public final class c91 {
    public final Drawable a;
    public final Uri b;
    public final double c;
    public final int d;
    public final int e;

    public c91(Drawable drawable, Uri uri, double scale, int width, int height) {
        this.a = drawable;
        this.b = uri;
        this.c = scale;
        this.d = width;
        this.e = height;
    }
}

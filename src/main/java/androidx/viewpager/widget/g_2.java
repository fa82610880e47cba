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

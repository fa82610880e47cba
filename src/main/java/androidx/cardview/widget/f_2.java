package androidx.cardview.widget;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * The rounded, shadowed card background of the shrunk build's card implementation
 * (MultiDelegate): corner radius f, shadow size h, maximum shadow size j, inset a, colours k
 * painted with b, l set when the shape must be rebuilt, o whether padding covers the corners.
 */
public final class f_2 extends Drawable {
    public float a;
    public final Paint b = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    public float f;
    public float h;
    public float j;
    public ColorStateList k;
    public boolean l = true;
    public boolean o = true;
    private final RectF bounds = new RectF();

    public f_2(Resources resources, ColorStateList background, float radius, float shadowSize, float maxShadowSize) {
        k = background == null ? ColorStateList.valueOf(0) : background;
        b.setColor(k.getColorForState(getState(), k.getDefaultColor()));
        f = (float) (int) (radius + 0.5f);
        c(maxShadowSize, shadowSize);
    }

    /** Sets the maximum shadow size and the shadow size. */
    public void c(float maxShadowSize, float shadowSize) {
        if (shadowSize < 0f || maxShadowSize < 0f) {
            throw new IllegalArgumentException("Invalid shadow size");
        }
        j = maxShadowSize;
        h = shadowSize;
        l = true;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        bounds.set(getBounds());
        canvas.drawRoundRect(bounds, f, f, b);
    }

    @Override
    public void setAlpha(int alpha) {
        b.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        b.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}

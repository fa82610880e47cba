package app.plan;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

/** Told when a bitmap has been decoded, so a stored stream error returns it to the pool and surfaces. */
public interface PlanItem {
    void deliver(Bitmap bitmap, BitmapPool request);
}

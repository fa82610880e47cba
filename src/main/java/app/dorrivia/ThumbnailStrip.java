/*
 * Holds the thumbnail bitmaps and on-screen rectangle of a video frame strip, shared between the
 * UI thread and a ThumbnailLoadTask. setBounds wakes any waiter on frameLock, which the task uses
 * to wait for a non-zero height; the task notifies loadLock when loading ends.
 */
package app.dorrivia;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ThumbnailStrip {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Rect bounds = new Rect();
    /**
     * Filled by the load task while drawing reads it; release sets it to null, which the task
     * treats as cancellation.
     */
    public CopyOnWriteArrayList<Bitmap> bitmaps;
    public ThumbnailLoadTask loadTask;
    public boolean released;
    public final Object frameLock = new Object();
    public final Object loadLock = new Object();

    public long startTime;
    /**
     * Caller-supplied duration, used by the task in place of file metadata when it is positive and
     * below Long.MAX_VALUE.
     */
    public long durationHint;
    //截取的总时长
    public long durationMs;
    // Length of the whole video in ms, set by VideoDorriViaView.setMaxDuration and shown by the time label.
    public long maxDuration;
    /**
     * Milliseconds between thumbnails, chosen by the load task.
     */
    public int frameIntervalMs;

    public TimelineView listener;

    /**
     * Moves the strip horizontally, which also wakes frameLock waiters through setBounds.
     */
    public final void scrollBy(int deltaX) {
        setBounds(bounds.left + deltaX, bounds.top, bounds.right + deltaX, bounds.bottom);
    }

    public final void release() {
        //回收资源
        released = true;
        if (bitmaps != null) {
            for (Bitmap bitmap : bitmaps) {
                bitmap.recycle();
            }
            bitmaps.clear();
            bitmaps = null;
        }
    }

    public final void setBounds(int left, int top, int right, int bottom) {
        bounds.set(left, top, right, bottom);
        // Every bounds change notifies frameLock, including the task's own widening of the strip.
        if (frameLock != null) {
            synchronized (frameLock) {
                if (frameLock != null) {
                    frameLock.notifyAll();
                }
            }

        }
    }
}

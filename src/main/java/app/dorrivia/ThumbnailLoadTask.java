/*
 * Runs the whole thumbnail pipeline for one ThumbnailStrip in doInBackground. It opens the file
 * with MediaMetadataRetriever, settles the duration and frame interval, and waits on frameLock
 * until the strip has a height. It then widens the strip to fit every square frame, lays out the
 * listener view, and decodes, crops and scales frames into owner.bitmaps. Results go straight into
 * owner fields that the UI thread reads concurrently.
 */
package app.dorrivia;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;
import android.os.Looper;

import com.solvavan.superrecorder.view.dorrivia.SegmentFinder;
import com.solvavan.superrecorder.view.dorrivia.VideoDorriViaView;

import app.audio.ShareDialogHolder;
import app.audio4.ProgressDragHandler;

import java.io.IOException;

/**
 * Decodes square thumbnails off the main thread and lays out the owning VideoDorriViaView, plus its
 * audio slider when there is one. Signals loadLock when done.
 */
public final class ThumbnailLoadTask extends AsyncTask<String, Void, Void> {
    public final ThumbnailStrip owner;
    /**
     * Set when owner.bitmaps turns null mid-load; it makes the task skip padding the list with
     * repeats of the last frame.
     */
    public boolean mCancel = false;
    /**
     * Volatile, so other threads see the write made just before loadLock is notified.
     */
    public volatile boolean finished = false;

    public ThumbnailLoadTask(ThumbnailStrip owner) {
        this.owner = owner;
    }

    @Override
    public final Void doInBackground(String... strings) {
        // Only the first argument is used, as the path given to setDataSource.
        String filePath = strings[0];
        //提前获取视频帧数据，先分析数据得到视频总时长。
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        boolean isError = false;
        try {
            retriever.setDataSource(filePath);
        } catch (Exception e) {
            isError = true;
        }
        // An unreadable source ends the task before any duration, layout or frame work.
        if (isError) {
            return null;
        }
        // A usable durationHint wins over the file's own metadata. A missing or non-numeric
        // METADATA_KEY_DURATION leaves durationMs at 0.
        if (owner.durationHint > 0L && owner.durationHint < Long.MAX_VALUE) {
            owner.durationMs = owner.durationHint;
        } else {
            //ms
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            try {
                owner.durationMs = Long.parseLong(duration);
            } catch (Exception ex) {
                owner.durationMs = 0L;
            }
        }
        // Caps a clip at about ten thumbnails: 25000 ms gives an interval of 2500 ms, while 7000
        // ms falls back to one frame per second.
        if (owner.durationMs > 10 * 1000) {
            //最大为单个片段分配10个缩略图
            owner.frameIntervalMs = (int) (owner.durationMs / 10);
        } else {
            //1秒1帧
            owner.frameIntervalMs = 1000;
        }
        //高度未确定时，等待 setBounds 通知
        int tempHeight = owner.bounds.height();

        if (tempHeight == 0) {
            synchronized (owner.frameLock) {
                try {
                    // Height is checked again while holding the lock, so a setBounds that lands
                    // between the first check and wait is not missed; setBounds notifies frameLock
                    // on every change.
                    if (owner.bounds.height() == 0) {
                        owner.frameLock.wait();
                    }
                    tempHeight = owner.bounds.height();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

        int targetSide = tempHeight;
        // Rounds the frame count up: 7500 ms at 1000 ms per frame gives 7 with a remainder, so 8
        // frames; a zero duration gives 0.
        long totalFrame = owner.durationMs / owner.frameIntervalMs;
        if (owner.durationMs % owner.frameIntervalMs != 0) {
            totalFrame += 1;
        }
        // Each thumbnail is a square as tall as the strip, so 8 frames at height 120 widen the
        // strip to 960 px from its left edge.
        long bitmapWidth = totalFrame * (long) targetSide;
        owner.setBounds(owner.bounds.left, owner.bounds.top,
                owner.bounds.left + (int) bitmapWidth, owner.bounds.bottom);
        //移动整体View到指定位置
        TimelineView listener = owner.listener;
        // Layout assumes the listener is a VideoDorriViaView. Any other TimelineView throws
        // ClassCastException.
        if (listener != null) {
            VideoDorriViaView outerView = (VideoDorriViaView) listener;
            // By default the strip starts at the view's horizontal centre and spans the view's
            // measured height from its top.
            int x = outerView.getMeasuredWidth() / 2;
            int y = outerView.getTop();

            int right = x + outerView.timeline.bounds.width();
            int bottom = y + outerView.getMeasuredHeight();
            if (outerView.drawSection) {
                //有音轨时，基于bounds建立音轨
                TimelineStyle style = outerView.style;

                // The style's start position and track height follow the current start time and
                // strip height, and are written only when they differ.
                int startPoint = outerView.timeToPixels(outerView.startTime);
                int audioHeight = outerView.timeline.bounds.height();
                if (style.startPosition != startPoint) {
                    style.startPosition = startPoint;
                }
                if (style.trackHeight != audioHeight) {
                    style.trackHeight = audioHeight;
                }
                // A fresh section is built from the style: unselected handle drawables, an outline
                // paint and a fill paint. It is then added to style.sections.
                SliderSection section = new SliderSection();
                //按照给定的参数生成Slider
                section.hidden = (false);
                section.handleSlop = style.handleSlop;
                section.bounds = new Rect();

                SliderHandle leftHandle = new SliderHandle();
                section.leftHandle = leftHandle;
                leftHandle.drawable = style.leftHandleDrawable;
                if (leftHandle.drawable == null) {
                    throw new RuntimeException("drawable is null on slider");
                }
                // Handle drawables are bounded at 0,0 because SliderSection.draw translates the
                // canvas to each handle's drawBounds.
                leftHandle.drawable.setBounds(0, 0, leftHandle.drawable.getIntrinsicWidth(),
                        leftHandle.drawable.getIntrinsicHeight());
                leftHandle.setSelected(false);

                SliderHandle rightHandle = new SliderHandle();
                section.rightHandle = rightHandle;
                rightHandle.drawable = style.rightHandleDrawable;
                if (rightHandle.drawable == null) {
                    throw new RuntimeException("drawable is null on slider");
                }
                rightHandle.drawable.setBounds(0, 0, rightHandle.drawable.getIntrinsicWidth(),
                        rightHandle.drawable.getIntrinsicHeight());
                rightHandle.setSelected(false);

                SliderLine stroke = new SliderLine();
                int sw = style.strokeWidth;
                stroke.strokeWidth = sw;
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                stroke.paint = paint;
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(style.strokeColor);
                paint.setStrokeWidth(sw);
                stroke.bounds = new Rect();
                section.stroke = stroke;

                ShareDialogHolder fill = new ShareDialogHolder();
                Paint filler = new Paint(Paint.ANTI_ALIAS_FLAG);
                fill.target = filler;
                filler.setStyle(Paint.Style.FILL);
                filler.setColor(style.fillColor);
                fill.source = new Rect();
                section.fill = fill;

                section.updateHandler = new ProgressDragHandler(section, Looper.getMainLooper(), 1);
                // index holds the start position in pixels, not a list position.
                section.index = startPoint;
                style.sections.add(section);
                long duration = outerView.timeline.durationMs;
                // previewDuration is clamped to the strip's duration, and the track width in
                // pixels can't exceed the full strip width.
                if (outerView.previewDuration > duration) {
                    outerView.previewDuration = duration;
                }
                int trackWidth = outerView.timeToPixels(outerView.previewDuration);
                int totalWidth = outerView.timeToPixels(duration);
                if (trackWidth > totalWidth) {
                    trackWidth = totalWidth;
                }
                // When the whole strip fits inside the view minus two handle widths, the track is
                // centred instead: a 1000 px view with a 300 px track gives x = 350.
                if (totalWidth <= outerView.getMeasuredWidth() - outerView.handleWidth * 2) {
                    x = (outerView.getMeasuredWidth() - trackWidth) / 2;
                    right = x + outerView.timeline.bounds.width();
                }
                outerView.timeline.setBounds(x, y, right, bottom);
                section.view = outerView;
                section.leftHandle.setSelected(false);
                section.rightHandle.setSelected(false);
                section.setBounds(x, y, x + trackWidth, bottom);
                long seek = outerView.startTime;
                // With a positive start time and offsetToStartTime set, the strip scrolls left by
                // that many pixels, so the start time lines up with the section.
                if (seek > 0 && outerView.drawSection && outerView.offsetToStartTime) {
                    //可以seek,要移动到指定的位置.这里简单这下吧，不要等到界面有了在调
                    section.startOffset = outerView.timeToPixels(seek);
                    outerView.timeline.scrollBy(-section.startOffset);
                }
                SegmentFinder finder = outerView.segments;
                // The new section becomes the segment finder's default.
                finder.defaultSegment = section;
            } else {
                outerView.timeline.setBounds(x, y, right, bottom);
            }

            outerView.indicator.e(x, y);
            outerView.post(new androidx.media3.exoplayer.drm.a_2(outerView, 15));
        }
        //基准点
        for (long point = owner.startTime; point < owner.startTime + owner.durationMs;
             point += owner.frameIntervalMs) {
            // getFrameAtTime takes microseconds, hence the multiply. Frames it can't return are
            // skipped and not counted.
            Bitmap source = retriever.getFrameAtTime(point * 1000L, MediaMetadataRetriever.OPTION_CLOSEST);
            if (source == null) {
                continue;
            }
            //截取中间
            int realWidth = source.getWidth();
            int realHeight = source.getHeight();
            int wc = 0;
            int hc = 0;
            int maxLen = realWidth;
            // Crops the centred square of the shorter side. A 720x1280 portrait frame keeps rows
            // 280 to 1000, and a 1280x720 landscape frame keeps columns 280 to 1000.
            if (realWidth < realHeight) {
                //竖屏
                //上下各裁剪掉（realHeight-realWidth）/2
                wc = 0;
                hc = (realHeight - realWidth) / 2;
                maxLen = realWidth;
            } else {
                //横屏
                wc = (realWidth - realHeight) / 2;
                hc = 0;
                maxLen = realHeight;
            }
            //这里可以考虑直接用画法裁剪了
            if (maxLen == 0) {
                //丢弃
                continue;
            }

            Bitmap target = null;
            if (!owner.released) {
                Matrix matrix = new Matrix();
                ///目标缩放比例
                float rate = (float) targetSide / (float) maxLen;
                matrix.setScale(rate, rate);
                target = Bitmap.createBitmap(source, wc, hc, maxLen, maxLen, matrix, false);
                source.recycle();
            } else {
                // Once the strip is released, no more frames are decoded.
                break;
            }
            if (owner.bitmaps != null) {
                owner.bitmaps.add(target);
            } else {
                // A null list means the strip was released during the loop, so the task stops and
                // marks itself cancelled.
                mCancel = true;
                break;
            }

            // Each added frame asks the view, from this background thread, to redraw through
            // postInvalidate.
            TimelineView listener2 = owner.listener;
            if (listener2 != null) {
                ((VideoDorriViaView) listener2).postInvalidate();
            }
        }

        //任务在分发缩略图过程中被取消时，不再补齐后面的缩略图
        if (!mCancel) {
            if (!owner.released) {
                //缩略图都截完了，将后续未加载出来的缩略图按照完成的处理
                if (owner.bitmaps.size() > 0) {
                    // Skipped frames leave the list short, so the last decoded bitmap is appended
                    // again until the count reaches totalFrame: 6 decoded of 8 adds it twice. That
                    // one Bitmap instance then appears several times in the list.
                    int needFrameNum = (int) totalFrame - owner.bitmaps.size();
                    Bitmap lastFrame = owner.bitmaps.get(owner.bitmaps.size() - 1);
                    for (int i = 0; i < needFrameNum; i++) {
                        owner.bitmaps.add(lastFrame);
                        TimelineView listener2 = owner.listener;
                        if (listener2 != null) {
                            ((VideoDorriViaView) listener2).postInvalidate();
                        }
                    }
                }
            }
        }
        // finished is written before notifyAll, so waiters woken on loadLock see it as true.
        finished = true;
        synchronized (owner.loadLock) {
            owner.loadLock.notifyAll();
        }
        try {
            // The retriever is released only after waiters have been notified.
            retriever.release();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}

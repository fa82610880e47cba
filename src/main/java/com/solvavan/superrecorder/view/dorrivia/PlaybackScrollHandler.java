/*
 * Keeps the segment view in step with video playback. Each message with what 1 reads the video's
 * current position and turns the time since the indicator time into a pixel step. It then either
 * moves the indicator or slides the segments and timeline under it, and reposts itself. When the
 * time in the current segment reaches its span, it advances segmentIndex. In multi-segment mode
 * with a next segment, it lines that segment up at the indicator, seeks the video to its start and
 * keeps going; otherwise it clears dorriViaPlaying and stops posting. currentSegment, segmentEnd
 * and segmentLimit must be set before the first message.
 */
package com.solvavan.superrecorder.view.dorrivia;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;

import app.core.DispatchHolder;
import app.dorrivia.SliderSection;

import com.solvavan.superrecorder.activity.VideoToAudioActivity;
import com.solvavan.superrecorder.view.videoview.CommonVideoView;

import java.util.ArrayList;

public final class PlaybackScrollHandler extends Handler {
    public SliderSection currentSegment;
    public boolean multiSegment;
    public boolean moveAllSegments;
    public long segmentEnd;
    public int segmentLimit;
    public ArrayList<SliderSection> segments;
    public int segmentIndex;
    public final VideoDorriViaView view;

    public PlaybackScrollHandler(VideoDorriViaView view) {
        this.view = view;
    }

    @Override
    public final void handleMessage(Message message) {
        if (message.what != 1 || this.view.indicatorListener == null) {
            return;
        }
        long currentPosition = ((VideoToAudioActivity) ((DispatchHolder) this.view.indicatorListener).getTarget()).videoView.getCurrentPosition();
        long j;
        // Without offsetToStartTime the position becomes relative to the view's startTime and the
        // span is the whole timeline duration; with it the span is the current segment's duration
        // held in segmentEnd.
        if (!this.view.offsetToStartTime) {
            currentPosition -= this.view.startTime;
            j = this.view.timeline.durationMs;
        } else {
            j = this.segmentEnd;
        }
        if (currentPosition - this.view.getSegmentStartTime(this.currentSegment) >= j) {
            // The current segment has been played to its end: jump to the next one, if any
            this.segmentIndex++;
            // With no multiSegment, no list, or no segment left, control falls through to clear
            // dorriViaPlaying and stop posting.
            if (this.multiSegment && this.segments != null && this.segments.size() > this.segmentIndex) {
                SliderSection sliderSection2 = this.segments.get(this.segmentIndex);
                // The gap that brings the next segment to the indicator: with next left 500,
                // current right 300 and indicator.c() 20, shift is 180, so every segment and the
                // timeline move back by 180 px.
                int shift = sliderSection2.bounds.left - this.currentSegment.bounds.right - this.view.indicator.c();
                for (SliderSection sliderSection : this.segments) {
                    sliderSection.offset(-shift);
                }
                this.view.timeline.scrollBy(-shift);
                this.currentSegment = sliderSection2;
                this.view.invalidate();
                long startTime = this.view.getSegmentStartTime(this.currentSegment);
                DispatchHolder indicatorListener = (DispatchHolder) this.view.indicatorListener;
                CommonVideoView videoView = ((VideoToAudioActivity) indicatorListener.getTarget()).videoView;
                videoView.player.M();
                videoView.dorriViaPlaying = true;
                ((VideoToAudioActivity) indicatorListener.getTarget()).videoView.seekTo(startTime, false);
                // Span and pixel width are refreshed for the new segment so the step formula below
                // uses its scale.
                this.segmentEnd = this.view.getSegmentDuration(this.currentSegment);
                this.segmentLimit = this.currentSegment.width - this.view.indicator.c();
                Message obtainMessage = obtainMessage();
                obtainMessage.what = message.what;
                obtainMessage.arg1 = message.arg1;
                // A freshly obtained message has arg2 0, so this repost carries no delay.
                sendMessageDelayed(obtainMessage, obtainMessage.arg2);
                return;
            }
            CommonVideoView videoView = ((VideoToAudioActivity) ((DispatchHolder) this.view.indicatorListener).getTarget()).videoView;
            videoView.dorriViaPlaying = false;
            videoView.player.i0();
            return;
        }
        // Pixel step scaled by the segment width: 100 ms past the indicator time, a 2000 ms span
        // and a 400 px limit give 20 px; the float division keeps fractions until the cast
        // truncates.
        int i2 = (int) ((float) (currentPosition - this.view.getIndicatorTime()) / j * this.segmentLimit);
        SliderSection sliderSection = this.currentSegment;
        int right = ((Rect) this.view.indicator.b).right;
        // Keep the indicator inside the current segment or, otherwise, inside the timeline viewport
        int limit = (sliderSection != null && j == this.segmentEnd) ? sliderSection.bounds.right : this.view.timeline.bounds.right;
        if (right + i2 > limit) {
            i2 = limit - right;
        }
        // Only single-segment, non-move-all mode moves the indicator itself; the other modes keep
        // it fixed and shift content the opposite way.
        if (!this.multiSegment && !this.moveAllSegments) {
            ((Rect) this.view.indicator.b).offset(i2, 0);
        } else {
            if (sliderSection != null) {
                sliderSection.offset(-i2);
                this.currentSegment.forceVisible = true;
            }
            if (this.multiSegment && this.segments != null) {
                for (SliderSection sliderSection4 : this.segments) {
                    if (!sliderSection4.equals(this.currentSegment)) {
                        sliderSection4.offset(-i2);
                        Rect bounds = (Rect) this.view.indicator.b;
                        // Other segments are flagged forceVisible only while their bounds fully
                        // contain the indicator rectangle.
                        sliderSection4.forceVisible = sliderSection4.bounds.contains(bounds);
                    }
                }
            }
            this.view.timeline.scrollBy(-i2);
        }
        ((DispatchHolder) this.view.indicatorListener).onProgressChanged(currentPosition, true);
        this.view.invalidate();
        Message obtainMessage2 = obtainMessage();
        obtainMessage2.what = message.what;
        obtainMessage2.arg1 = message.arg1;
        sendMessageDelayed(obtainMessage2, obtainMessage2.arg2);
    }
}

/*
 * Turns ffmpeg-kit statistics into percentages and posts each one, wrapped in a ProgressRunnable,
 * to the owning runner's main-thread Handler.
 */
package audio.editor;

import com.arthenica.ffmpegkit.Statistics;
import com.arthenica.ffmpegkit.StatisticsCallback;

import app.ui2.ProgressRunnable;

public final class ProgressReporter implements StatisticsCallback {
    public final FfmpegRunner owner;
    public final ProgressListener listener;
    public final long totalDuration;

    public ProgressReporter(FfmpegRunner owner, long totalDuration, ProgressListener listener) {
        this.owner = owner;
        this.totalDuration = totalDuration;
        this.listener = listener;
    }

    @Override
    public final void apply(Statistics statistics) {
        FfmpegRunner ffmpegRunner = this.owner;
        double time = statistics.getTime();
        if (time > 0.0d) {
            // Elapsed time over total duration, truncated and capped at 99; 4500 ms of 6000 gives
            // 75, and any overshoot still gives 99. Statistics without a positive time are
            // ignored.
            int min = Math.min((int) ((time / ((double) this.totalDuration)) * 100.0d), 99);
            ffmpegRunner.mainHandler.post(new ProgressRunnable(min, 1, this.listener));
        }
    }
}

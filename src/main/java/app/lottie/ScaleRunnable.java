/*
 * Moves an animation to a frame chosen by a progress fraction, and defers itself until the
 * animation has a composition.
 */
package app.lottie;

import app.lottie.utils.MathUtils;

public final class ScaleRunnable implements MergeDecision {
    public final AccessToken2 animation;
    public final float progress;

    public ScaleRunnable(AccessToken2 animation, float progress) {
        this.animation = animation;
        this.progress = progress;
    }

    @Override
    public final void run() {
        EcdsFilterConfigBuilder composition = this.animation.composition;
        if (composition == null) {
            // Without a composition there is no frame range, so a copy is queued on pendingRuns to
            // be retried later.
            this.animation.pendingRuns.add(new ScaleRunnable(this.animation, this.progress));
        } else {
            this.animation.setFrame((int) MathUtils.lerp(composition.startFrame, composition.endFrame, this.progress));
        }
    }
}

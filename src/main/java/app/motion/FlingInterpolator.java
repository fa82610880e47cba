/*
 * Models motion under constant deceleration: for positive v the position is v·t − f·t²/2 plus
 * startOffset, and negative v is mirrored. Time is clamped where the velocity reaches zero. The
 * velocity at that time is written into the layout, and getVelocity reads it back.
 */
package app.motion;

import androidx.constraintlayout.motion.widget.MotionLayout;

/** Decelerates at a constant rate from the start velocity and reports the current velocity to the layout. */
public final class FlingInterpolator extends Interpolator {
    public float friction;
    public final MotionLayout layout;
    public float startVelocity;
    public float startOffset;

    public FlingInterpolator(MotionLayout layout) {
        this.layout = layout;
        this.startVelocity = 0.0f;
        this.startOffset = 0.0f;
    }

    @Override
    public final float getVelocity() {
        return this.layout.d;
    }

    @Override
    public final float getInterpolation(float maxTime) {
        float velocity = this.startVelocity;
        MotionLayout motionLayout = this.layout;
        if (velocity > 0.0f) {
            float friction = this.friction;
            // The stop time is v/f. With v 4, f 2 and maxTime 3, time clamps to 2, the velocity
            // becomes 0 and the position is 8 − 4 = 4 plus startOffset.
            if (velocity / friction < maxTime) {
                maxTime = velocity / friction;
            }
            motionLayout.d = velocity - friction * maxTime;
            return velocity * maxTime - friction * maxTime * maxTime / 2.0f + this.startOffset;
        }
        float friction = this.friction;
        // A zero start velocity lands here and clamps time to 0, returning startOffset with a
        // velocity of 0.
        if (-velocity / friction < maxTime) {
            maxTime = -velocity / friction;
        }
        motionLayout.d = friction * maxTime + velocity;
        return friction * maxTime * maxTime / 2.0f + velocity * maxTime + this.startOffset;
    }
}

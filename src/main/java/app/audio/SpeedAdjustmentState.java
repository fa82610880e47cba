/*
 * Mutable state for live playback speed control. updateTargetSpeed derives a target offset from
 * the configured target, the live offset and the minimum and maximum bounds, and it resets the
 * adjustment timing whenever that target changes. A field holds -9223372036854775807 while unset,
 * and the code tests for that value before using the field.
 */
package app.audio;

public final class SpeedAdjustmentState {
    public final long maxTargetOffsetUs;
    public final long minTargetOffsetUs;
    public final float minSpeedRatio;

    public long targetLiveOffsetUs;
    public long liveOffsetUs;
    public long minLiveOffsetUs;
    public long maxLiveOffsetUs;

    public float maxSpeed;
    public float minSpeed;
    public float currentSpeed;

    public long lastSpeedChangeUs;
    public long lastTargetOffsetUs;
    public long targetOffsetUs;

    public long speedAdjustmentStartUs;
    public long speedAdjustmentEndUs;

    public SpeedAdjustmentState(long minTarget, long maxTarget, float speedRatio) {
        this.minTargetOffsetUs = minTarget;
        this.maxTargetOffsetUs = maxTarget;
        this.minSpeedRatio = speedRatio;
        this.targetLiveOffsetUs = -9223372036854775807L;
        this.liveOffsetUs = -9223372036854775807L;
        this.minLiveOffsetUs = -9223372036854775807L;
        this.maxLiveOffsetUs = -9223372036854775807L;
        this.maxSpeed = 0.97f;
        this.minSpeed = 1.03f;
        this.currentSpeed = 1.0f;
        this.lastSpeedChangeUs = -9223372036854775807L;
        this.lastTargetOffsetUs = -9223372036854775807L;
        this.targetOffsetUs = -9223372036854775807L;
        this.speedAdjustmentStartUs = -9223372036854775807L;
        this.speedAdjustmentEndUs = -9223372036854775807L;
    }

    public final void updateTargetSpeed() {
        long targetOffsetUs;

        // With a target but no live offset, the target is clamped to whichever of minLiveOffsetUs
        // and maxLiveOffsetUs are set; a target of 5000000 with a minimum of 6000000 and no
        // maximum gives 6000000.
        if (this.targetLiveOffsetUs != -9223372036854775807L && this.liveOffsetUs == -9223372036854775807L) {
            targetOffsetUs = this.targetLiveOffsetUs;
            if (this.minLiveOffsetUs != -9223372036854775807L && targetOffsetUs < this.minLiveOffsetUs) {
                targetOffsetUs = this.minLiveOffsetUs;
            }
            if (this.maxLiveOffsetUs != -9223372036854775807L && targetOffsetUs > this.maxLiveOffsetUs) {
                targetOffsetUs = this.maxLiveOffsetUs;
            }
        } else if (this.targetLiveOffsetUs != -9223372036854775807L) {
            // When both the target and the live offset are set, the live offset is used as is,
            // with no clamping.
            targetOffsetUs = this.liveOffsetUs;
        } else {
            targetOffsetUs = -9223372036854775807L;
        }
        // An unchanged result returns early and keeps any adjustment already under way. A new
        // result, including a change to unset, clears the start, end and last-change times.
        if (this.lastTargetOffsetUs == targetOffsetUs) {
            return;
        }
        this.lastTargetOffsetUs = targetOffsetUs;
        this.targetOffsetUs = targetOffsetUs;
        this.speedAdjustmentStartUs = -9223372036854775807L;
        this.speedAdjustmentEndUs = -9223372036854775807L;
        this.lastSpeedChangeUs = -9223372036854775807L;
    }
}

package app.media;

import android.app.Activity;
import android.os.Vibrator;

/**
 * Wraps the system Vibrator and exposes a single availability check for gating haptic feedback.
 */
public final class VibratorHelper {
    public final Vibrator vibrator;
    public final boolean hasVibrator;

    public VibratorHelper(Activity activity) {
        this.vibrator = (Vibrator) activity.getSystemService("vibrator");
        // False when the service is missing or the device has no vibrator, so callers check this
        // flag instead of checking for null.
        this.hasVibrator = vibrator != null && vibrator.hasVibrator();
    }
}

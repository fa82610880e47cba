package ad.reserve;

import android.os.Handler;
import android.os.Looper;

/**
 * Shared between loads so the rotation continues from one load to the next.
 */
public final class AdRotationState {
    /** The state every reserve adapter shares, so the rotation runs across placements. */
    public static final AdRotationState instance = new AdRotationState();

    /**
     * Bound to the main looper, so posted work runs on the UI thread whichever thread posts it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public int rotationIndex;
}

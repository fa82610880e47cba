package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

/**
 * End of a fragment view's exit animation, read by ViewTaskRunnable's kind 2 (container in b,
 * view in c, the effect to complete in d); no built code constructs that kind.
 */
public final class g_2 {
    public ViewGroup b;
    public View c;
    public Effect d;

    /** The special effect that the animation's end completes. */
    public interface Effect {
        void a();
    }
}

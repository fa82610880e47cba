package scroll;

import android.view.View;
import android.widget.ListView;

/**
 * Scrolls a list while a touch rests near its edge. Only app.motion.ViewTaskRunnable's case 1,
 * which nothing constructs, reads it.
 */
public abstract class EdgeEffectScroller {
    public boolean animating;
    public boolean needsReset;
    public boolean needsCancel;
    public ScrollerState scroller;
    public View target;
    public ListView listView;

    public abstract boolean shouldAnimate();
}

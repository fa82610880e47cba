/*
 * Typewriter-style update listener. Each frame shows the first N characters of the adapter's
 * animating text in its animating view, where N is the animator's current Integer value.
 */
package app.ui.result;

import android.animation.ValueAnimator;
import android.widget.TextView;

public final class PartialTextAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final ResultAdapter host;

    public PartialTextAnimator(ResultAdapter resultAdapter) {
        this.host = resultAdapter;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int intValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
        TextView textView = this.host.animatingView;
        // The frame is skipped if either the view or the text has been cleared. N must stay
        // between 0 and the text length, or substring throws.
        if (textView != null) {
            String str = this.host.animatingText;
            if (str != null) {
                textView.setText(str.substring(0, intValue));
            }
        }
    }
}

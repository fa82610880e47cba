/*
 * Sets a TextView's text to its own current value when the view is attached, so the view processes
 * that text again. Other views, and detach events, are ignored.
 */
package app.ui.result;

import android.view.View;
import android.widget.TextView;

public final class TextRefreshOnAttachListener implements View.OnAttachStateChangeListener {
    @Override
    public final void onViewAttachedToWindow(View view) {
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            textView.setText(textView.getText());
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
    }
}

package androidx.appcompat.view.menu;

import android.view.View;

import com.welnedor.markdown.R;

/**
 * Attach-state listeners of the shrunk build, picked by kind. Kind 1 is the Markdown table redraw
 * scheduler of a TextView: once the view leaves the window it unregisters itself and clears the
 * view's scheduler tag, so the next setText schedules again.
 */
public class h0_2 implements View.OnAttachStateChangeListener {
    public final View view;
    public final int kind;

    public h0_2(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        v.removeOnAttachStateChangeListener(this);
        v.setTag(R.id.md_table_scheduler, null);
    }
}

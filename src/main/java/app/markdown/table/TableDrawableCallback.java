/*
 * Relays invalidations from animated drawables inside a table cell. It resets the span's
 * lastVersion so the next buildLayouts checks callbacks again. It then posts the span's shared
 * redraw task, first removing any queued copy so only one waits.
 */
package app.markdown.table;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import app.task.FileMigrationHelper;

public final class TableDrawableCallback implements Drawable.Callback {
    private final TableCellSpan span;

    public TableDrawableCallback(TableCellSpan span) {
        this.span = span;
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        span.lastVersion = -1;
        final FileMigrationHelper task = span.redrawTask;
        if (task != null) {
            ((TextView) task.view).removeCallbacks((Runnable) task.runnable);
            ((TextView) task.view).post((Runnable) task.runnable);
        }
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
    }
}

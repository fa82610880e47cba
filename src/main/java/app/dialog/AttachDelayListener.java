/*
 * Posts a runnable on the rename dialog's input field 200 ms after the dialog view is attached to
 * a window; detaching does nothing.
 */
package app.dialog;

import android.view.View;

import androidx.appcompat.widget.m4;

public final class AttachDelayListener
    implements View.OnAttachStateChangeListener
{
    public final RenameDialogView owner;

    public AttachDelayListener(RenameDialogView renamedialogview)
    {
        owner = renamedialogview;
    }

    @Override
    public final void onViewAttachedToWindow(View view)
    {
        owner.input.postDelayed(new m4(this, 17), 200L);
    }

    @Override
    public final void onViewDetachedFromWindow(View view)
    {
    }
}

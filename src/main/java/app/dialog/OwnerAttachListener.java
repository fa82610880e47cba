/*
 * When the text input dialog's view is attached to a window, posts a DispatchRunnable3 onto the
 * edit text's message queue so that it runs after the current pass; detaching does nothing.
 */
package app.dialog;

import android.view.View;

import app.ads.DispatchRunnable3;

public final class OwnerAttachListener
    implements View.OnAttachStateChangeListener
{
    public final TextInputDialog owner;

    public OwnerAttachListener(TextInputDialog textinputdialog)
    {
        owner = textinputdialog;
    }

    @Override
    public final void onViewAttachedToWindow(View view)
    {
        owner.editText.post(new DispatchRunnable3(this, 15));
    }

    @Override
    public final void onViewDetachedFromWindow(View view)
    {
    }
}

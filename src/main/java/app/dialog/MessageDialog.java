/*
 * Plain BaseDialog that shows only a message, with no title, no content view and a single button;
 * the positive label of -1 makes BaseDialog skip the other button.
 */
package app.dialog;

import android.app.Activity;
import android.view.View;

public final class MessageDialog extends BaseDialog
{

    public MessageDialog(Activity activity)
    {
        super(activity);
    }

    @Override
    public final View createContentView()
    {
        return null;
    }

    @Override
    public final CharSequence getMessage()
    {
        return message;
    }

    @Override
    public final int getNegativeTextRes()
    {
        return 2131951818;
    }

    @Override
    public final int getPositiveTextRes()
    {
        return -1;
    }

    @Override
    public final Object getResult()
    {
        return null;
    }

    @Override
    public final CharSequence getTitle()
    {
        return null;
    }

    @Override
    public final void onConfirm()
    {
    }

    /**
     * Read by getMessage when the dialog is first built, so it must be set before show; a null
     * message leaves the message out.
     */
    public CharSequence message;
}

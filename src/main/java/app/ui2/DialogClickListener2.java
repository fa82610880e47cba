/*
 * Dialog button handler with two modes. Mode 0 tells a WebView SslErrorHandler to proceed with the
 * load. Any other mode reports the click to the BaseDialog's callback as a dismissal, if a
 * callback is set. The index of the clicked button is never consulted.
 */
package app.ui2;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

import app.dialog.BaseDialog;
import app.dialog.ResultCallback;

public final class DialogClickListener2
        implements DialogInterface.OnClickListener {
    public final int mode;
    public final Object target;

    public DialogClickListener2(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            case 0 -> ((SslErrorHandler) this.target).proceed();
            default -> {
                ResultCallback callback;
                if ((callback = ((BaseDialog) this.target).callback) != null) {
                    callback.onDismissed();
                }
            }
        }
    }
}

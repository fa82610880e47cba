/*
 * Click listener for a dialog's three buttons: sends a copy of the message stored for the clicked
 * button, if any, then always posts message 1 carrying the dialog to the controller's handler,
 * whichever view was clicked.
 */
package app.bridge;

import android.os.Message;
import android.view.View;

public final class DialogButtonListener implements View.OnClickListener {
    public final ExtensionFilterOrBuilder controller;

    public DialogButtonListener(ExtensionFilterOrBuilder controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View v) {
        ExtensionFilterOrBuilder controller = this.controller;
        Message m;
        // Message.obtain copies the stored message because a sent Message cannot be sent again;
        // the stored one stays ready for the next click.
        if (v == controller.positiveButton && (m = controller.positiveMessage) != null) {
            m = Message.obtain(m);
        } else if (v == controller.negativeButton && (m = controller.negativeMessage) != null) {
            m = Message.obtain(m);
        } else if (v == controller.neutralButton && (m = controller.neutralMessage) != null) {
            m = Message.obtain(m);
        } else {
            m = null;
        }
        if (m != null) {
            m.sendToTarget();
        }
        controller.handler.obtainMessage(1, controller.dialog).sendToTarget();
    }
}

/*
 * Handles a click on a dialog's list item. The position and the dialog go to the listener's
 * DialogInterface.OnClickListener. The dialog is then dismissed unless the listener is in
 * single-choice mode, where it stays open for further picks.
 */
package app.bridge;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

public final class DropDownItemClickListener implements AdapterView.OnItemClickListener {
    public final EcdsFilterConfigBuilder listener;
    public final ExtensionFilterOrBuilder dialog;

    public DropDownItemClickListener(EcdsFilterConfigBuilder listener, ExtensionFilterOrBuilder dialog) {
        super();
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        DialogInterface.OnClickListener clickListener = this.listener.onClickListener;
        ExtensionFilterOrBuilder controller = this.dialog;
        clickListener.onClick(controller.dialog, position);
        if (!this.listener.isSingleChoice) {
            controller.dialog.dismiss();
        }
    }
}

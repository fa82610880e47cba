/*
 * Shows a dialog with only a message and a negative button, with no title, content view or result;
 * confirming does nothing.
 */
package app.dialog;

import android.app.Activity;
import android.view.View;

import com.welnedor.android.app.activity.PacketActivity;
import com.solvavan.superrecorder.App;

public final class ArrearsDialog extends BaseDialog {
    public ArrearsDialog(Activity activity) {
        super(activity);
    }

    @Override
    public final View createContentView() {
        return null;
    }

    @Override
    public final CharSequence getMessage() {
        return App.instance.getString(2131951693);
    }

    @Override
    public final int getNegativeTextRes() {
        return 2131951971;
    }

    @Override
    public final Object getResult() {
        return null;
    }

    @Override
    public final CharSequence getTitle() {
        return null;
    }

    @Override
    public final void notifyResult() {
        // Opens PacketActivity with the source "arrears" before the base class delivers the
        // result.
        PacketActivity.openFrom(this.activity, "arrears");
        super.notifyResult();
    }

    @Override
    public final void onConfirm() {
    }
}

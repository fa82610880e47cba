/*
 * Routes a dialog button click according to kind. Kind 0 runs the target as a Runnable. Any other
 * kind hands the dialog and the button to NativeAdPresenter.a with the target as the presenter.
 */
package app.files;

import android.content.DialogInterface;

import com.vungle.ads.internal.presenter.NativeAdPresenter;

public final class ClickDispatcher implements DialogInterface.OnClickListener {

    public final int kind;
    public final Object target;

    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {

            case 0:
                ((Runnable) target).run();
                return;
            default:
                // The which value from the dialog passes through unchanged.
                NativeAdPresenter.a((NativeAdPresenter) target, dialogInterface, which);
                return;
        }
    }
}

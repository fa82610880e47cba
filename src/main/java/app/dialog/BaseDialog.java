/*
 * Base for alert dialogs that build themselves lazily from subclass hooks. buildDialog asks for
 * the title, message, content view and button labels, and lets configure adjust the builder. It
 * then wires the button clicks and a dismiss listener and caches the result, and show builds the
 * dialog on first use. Subclasses supply a value through getResult, which notifyResult hands to
 * the callback when one is set.
 */
package app.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.solvavan.superrecorder.App;
import com.solvavan.superrecorder.view.LineWrapLinearLayout;

import java.util.ArrayList;

import adapters.DialogButtonListener;
import androidx.appcompat.app.AlertDialog;
import app.recording.DismissListener;
import app.ui2.ClickListener;
import app.ui2.DialogClickListener2;

public abstract class BaseDialog {
    public final Activity activity;
    public AlertDialog dialog;
    public CustomAlertDialogBuilder builder;

    /**
     * Created on the first addDismissListener call, so it stays null when no listener is ever
     * added.
     */
    public ArrayList dismissListeners;
    public ResultCallback callback;

    public BaseDialog(Activity activity) {
        this.activity = activity;
    }

    public final void addDismissListener(DialogInterface.OnDismissListener listener) {
        if (dismissListeners == null) {
            dismissListeners = new ArrayList();
        }
        dismissListeners.add(listener);
    }

    public abstract View createContentView();

    /**
     * Only LoadingDialog subclasses return false, which stops back presses and outside taps from
     * cancelling them.
     */
    public boolean isCancelable() {
        return !(this instanceof LoadingDialog);
    }

    public void configure(CustomAlertDialogBuilder builder) {

    }

    /**
     * Passes attachToRoot false, so the parent only supplies layout parameters and the caller must
     * add the returned view itself.
     */
    public final View inflateView(int res, LineWrapLinearLayout parent) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        return inflater.inflate(res, parent, false);
    }

    public final void show() {
        buildDialog();
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public final void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Has no effect until buildDialog has created the dialog.
     */
    public final void setMessageText(String msg) {
        if (dialog != null) {
            dialog.setMessage(msg);
        }
    }

    public AlertDialog buildDialog() {
        // The dialog is built only once. Later calls return the cached dialog, so the hook values
        // read here are fixed from the first build on.
        if (dialog == null) {
            builder = new CustomAlertDialogBuilder(activity);
            CharSequence title = getTitle();
            if (title != null) {
                builder.setTitle(title);
            }
            CharSequence message = getMessage();
            if (message != null) {
                builder.setMessage(message);
            }

            View view = createContentView();
            if (view != null) {
                builder.setView(view);
            }

            // Runs after the title, message and view are set, and before cancelability and the
            // buttons are applied.
            configure(builder);

            builder.setCancelable(isCancelable());

            int positiveRes = getPositiveTextRes();
            // Both -1 and 0 skip this button, while the second button below is skipped only for
            // -1.
            if (positiveRes != -1 && positiveRes != 0) {
                int res = getPositiveTextRes();
                String text = App.appContext.getString(res);
                DialogClickListener2 listener = new DialogClickListener2(this, 1);
                builder.attachView();
                MaterialButton button = builder.negativeButton;
                // An empty label hides the button
                if (TextUtils.isEmpty(text)) {
                    button.setVisibility(View.GONE);
                } else {
                    button.setVisibility(View.VISIBLE);
                    button.setText(text);
                    button.setOnClickListener(new DialogButtonListener(1, builder, listener));
                }
            }
            if (getNegativeTextRes() != -1) {
                int res = getNegativeTextRes();
                String text = App.appContext.getString(res);
                ClickListener listener = new ClickListener(this, 2);
                builder.attachView();
                MaterialButton button = builder.positiveButton;
                if (TextUtils.isEmpty(text)) {
                    button.setVisibility(View.GONE);
                } else {
                    button.setVisibility(View.VISIBLE);
                    button.setText(text);
                    button.setOnClickListener(new DialogClickListener(0, builder, listener));
                }
            }
            // The listener is set on the builder before create, so the created dialog carries it.
            builder.setOnDismissListener(new DismissListener(this, 1));
            dialog = builder.create();
        }
        return dialog;
    }

    public int getPositiveTextRes() {
        return 2131951817;
    }

    public int getNegativeTextRes() {
        return 2131951818;
    }

    public abstract CharSequence getTitle();

    public abstract CharSequence getMessage();

    public abstract void onConfirm();

    public void notifyResult() {
        if (callback != null) {
            callback.onResult(getResult());
        }
    }

    public abstract Object getResult();
}

/*
 * Builds AlertDialogs from one inflated custom layout. Content goes into contentFrame, and the
 * three actions become MaterialButtons inside that layout. Every button setter, and setView with a
 * non-null view, calls attachView first, so the base builder receives the layout once and later
 * calls only change its parts. create and show keep the last built dialog in createdDialog, and
 * each button listener is given this builder.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;

import adapters.ActionClickListener;
import app.billing3.ListItemClickListener;
import androidx.appcompat.app.AlertDialog;

public final class CustomAlertDialogBuilder extends AlertDialog.Builder {
    /**
     * Null until create or show runs; each later call replaces it.
     */
    public AlertDialog createdDialog;
    /**
     * Guards attachView so super.setView receives rootView at most once.
     */
    public boolean attached;
    public final View rootView;
    public final FrameLayout headerFrame;
    public final LinearLayout buttonsLayout;
    public final MaterialButton negativeButton;
    public final MaterialButton positiveButton;
    public final MaterialButton neutralButton;
    public final FrameLayout contentFrame;

    public CustomAlertDialogBuilder(Context context) {
        super(context);
        // Inflated without a parent so the dialog can take it as its view. All frame and button
        // lookups below depend on this layout.
        this.rootView = LayoutInflater.from(context).inflate(2131558478, null, false);
        this.contentFrame = (FrameLayout) this.rootView.findViewById(2131361938);
        this.headerFrame = (FrameLayout) this.rootView.findViewById(2131361937);
        this.buttonsLayout = (LinearLayout) this.rootView.findViewById(2131361939);
        this.negativeButton = (MaterialButton) this.rootView.findViewById(2131361940);
        this.positiveButton = (MaterialButton) this.rootView.findViewById(2131361942);
        this.neutralButton = (MaterialButton) this.rootView.findViewById(2131361941);
    }

    // Installs the custom layout as the dialog view, only once.
    public final void attachView() {
        if (!this.attached) {
            this.attached = true;
            // Calls the base setView directly, because this class's own setView only swaps the
            // children of contentFrame.
            super.setView(this.rootView);
        }
    }

    @Override
    public final AlertDialog create() {
        AlertDialog create = super.create();
        this.createdDialog = create;
        return create;
    }

    @Override
    public final AlertDialog.Builder setNegativeButton(int i2, DialogInterface.OnClickListener onClickListener) {
        attachView();
        MaterialButton materialButton = this.negativeButton;
        // A resource id of -1 or 0 hides the button with GONE. Any other id shows the button with
        // that text and a listener that wraps the given callback.
        if (i2 != -1 && i2 != 0) {
            materialButton.setVisibility(0);
            materialButton.setText(i2);
            materialButton.setOnClickListener(new ListItemClickListener(3, this, onClickListener));
        } else {
            materialButton.setVisibility(8);
        }
        return this;
    }

    @Override
    public final AlertDialog.Builder setNeutralButton(int i2, DialogInterface.OnClickListener onClickListener) {
        attachView();
        MaterialButton materialButton = this.neutralButton;
        // This setter always shows the button and uses a fixed string resource; the i2 argument is
        // not read.
        materialButton.setVisibility(0);
        materialButton.setText(2131951826);
        materialButton.setOnClickListener(new com.mbridge.msdk.config.dynamic.baseview.cusview.a_2(1, this, onClickListener));
        return this;
    }

    @Override
    public final AlertDialog.Builder setPositiveButton(int i2, DialogInterface.OnClickListener onClickListener) {
        attachView();
        MaterialButton materialButton = this.positiveButton;
        if (i2 != -1 && i2 != 0) {
            materialButton.setVisibility(0);
            materialButton.setText(i2);
            materialButton.setOnClickListener(new ActionClickListener(1, this, onClickListener));
        } else {
            materialButton.setVisibility(8);
        }
        return this;
    }

    @Override
    public final AlertDialog.Builder setView(View view) {
        ViewGroup viewGroup = this.contentFrame;
        // Earlier content is cleared first, so passing null empties the frame without attaching
        // the layout.
        viewGroup.removeAllViews();
        if (view != null) {
            attachView();
            viewGroup.addView(view);
        }
        return this;
    }

    @Override
    public final AlertDialog show() {
        AlertDialog show = super.show();
        this.createdDialog = show;
        return show;
    }
}

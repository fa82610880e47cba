/*
 * Builds an AlertDialog whose whole body is one inflated layout holding a content frame and three
 * MaterialButtons, used in place of the platform button bar. A view given to setView goes into the
 * frame. The layout itself becomes the dialog view the first time content or any button is set.
 * Each button setter hides its button for empty text or a resource id of 0 or -1. Otherwise it
 * shows the button, sets the text and attaches a DialogButtonClickListener built from this
 * builder, the caller's listener and a number. create and show both keep the resulting dialog in
 * the dialog field.
 */
package com.solvavan.superrecorder.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.button.MaterialButton;
import com.solvavan.superrecorder.R;

import dialogs.DialogButtonClickListener;

/**
 * 仿照AlertDialog 样式和风格
 */
public class AppAlertDialog$Builder extends AlertDialog.Builder {
    /**
     * Frame inside contentView that holds the caller's view; it is emptied on every setView call,
     * so a later call replaces the earlier view instead of stacking.
     */
    public final FrameLayout contentContainer;
    public final MaterialButton negativeButton;
    public final MaterialButton positiveButton;
    public final MaterialButton neutralButton;

    /**
     * Inflated with a null root, so it only reaches the dialog through ensureContentSet.
     */
    public final View contentView;
    /**
     * Guards ensureContentSet so the layout is passed to super.setView at most once.
     */
    public boolean contentSet;

    public AppAlertDialog$Builder(Context context) {
        super(context);

        contentView = LayoutInflater.from(context).inflate(R.layout.layout_app_alert_dialog, null, false);

        contentContainer = contentView.findViewById(R.id.contentContainer);
        negativeButton = contentView.findViewById(R.id.btnLeft);
        positiveButton = contentView.findViewById(R.id.btnRight);
        neutralButton = contentView.findViewById(R.id.dialogBtnNeedText);
    }

    /**
     * Called by setView and by every button setter, so the layout is installed whether the caller
     * starts with content or with buttons; without it, buttons set without a view would never be
     * on screen, since they live inside contentView.
     */
    public final void ensureContentSet() {
        if (!contentSet) {
            super.setView(contentView);
            contentSet = true;
        }
    }

    @Override
    public final AlertDialog.Builder setView(View view) {
        // The frame is cleared before the null check, so setView(null) empties it. The layout
        // stays installed if it was already set.
        contentContainer.removeAllViews();
        if (view != null) {
            ensureContentSet();
            contentContainer.addView(view);
        }
        return this;
    }

    @Override
    public final AlertDialog.Builder setNeutralButton(int textId, DialogInterface.OnClickListener listener) {
        ensureContentSet();
        // Both 0 and -1 count as no text, so passing either hides a button that an earlier call
        // showed.
        if (textId == -1 || textId == 0) {
            neutralButton.setVisibility(View.GONE);
        } else {
            neutralButton.setVisibility(View.VISIBLE);
            neutralButton.setText(textId);
            // The caller's listener may be null, as ChangeSpeakerDialog passes for its cancel
            // button; the number passed differs per button and per overload, here 2 against 1 in
            // the text overload.
            neutralButton.setOnClickListener(new DialogButtonClickListener(this, listener, 2));
        }
        return this;
    }

    @Override
    public final AlertDialog.Builder setNeutralButton(CharSequence text, DialogInterface.OnClickListener listener) {
        ensureContentSet();
        // TextUtils.isEmpty is true for both null and "", so either hides the button.
        if (TextUtils.isEmpty(text)) {
            neutralButton.setVisibility(View.GONE);
        } else {
            neutralButton.setVisibility(View.VISIBLE);
            neutralButton.setText(text);
            neutralButton.setOnClickListener(new DialogButtonClickListener(this, listener, 1));
        }
        return this;
    }

    @Override
    public final AlertDialog.Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        ensureContentSet();
        // Same rule as the neutral button: 0 or -1 hides it and any other id is set as its text.
        if (textId == -1 || textId == 0) {
            positiveButton.setVisibility(View.GONE);
        } else {
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setText(textId);
            positiveButton.setOnClickListener(new DialogButtonClickListener(this, listener, 5));
        }
        return this;
    }

    @Override
    public final AlertDialog.Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        ensureContentSet();
        if (TextUtils.isEmpty(text)) {
            positiveButton.setVisibility(View.GONE);
        } else {
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setText(text);
            positiveButton.setOnClickListener(new DialogButtonClickListener(this, listener, 3));
        }
        return this;
    }

    @Override
    public final AlertDialog.Builder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
        ensureContentSet();
        if (textId == -1 || textId == 0) {
            negativeButton.setVisibility(View.GONE);
        } else {
            negativeButton.setVisibility(View.VISIBLE);
            negativeButton.setText(textId);
            negativeButton.setOnClickListener(new DialogButtonClickListener(this, listener, 0));
        }
        return this;
    }

    @Override
    public final AlertDialog.Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        ensureContentSet();
        if (TextUtils.isEmpty(text)) {
            negativeButton.setVisibility(View.GONE);
        } else {
            negativeButton.setVisibility(View.VISIBLE);
            negativeButton.setText(text);
            negativeButton.setOnClickListener(new DialogButtonClickListener(this, listener, 4));
        }
        return this;
    }

    /**
     * Null until create or show runs; both assign it.
     */
    public AlertDialog dialog;

    @Override
    public final AlertDialog create() {
        // Stored before returning, so the builder keeps a reference to the same instance the
        // caller gets.
        dialog = super.create();
        return dialog;
    }

    @Override
    public final AlertDialog show() {
        dialog = super.show();
        return dialog;
    }
}

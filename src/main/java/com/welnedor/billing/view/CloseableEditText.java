/*
 * EditText that shows its end compound drawable as a clear icon only while text is present, and
 * empties the field when a tap ends over that icon. Every constructor calls init after the
 * superclass applies XML attributes. That way the declared icon is captured, sized and hidden
 * before the view starts watching its own text and touches.
 */
package com.welnedor.billing.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

public class CloseableEditText extends AppCompatEditText
        implements View.OnTouchListener, TextWatcher {

    public Drawable clearDrawable;
    /**
     * True when the icon came from the relative end slot, so visibility changes write to that slot
     * instead of the absolute right one.
     */
    public boolean usesRelativeDrawable;

    public CloseableEditText(Context context) {
        super(context);
        init();
    }

    public CloseableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CloseableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void setClearVisibility(boolean show) {
        Drawable d = show ? clearDrawable : null;
        if (usesRelativeDrawable) {
            Drawable[] cds = getCompoundDrawablesRelative();
            setCompoundDrawablesRelative(cds[0], cds[1], d, cds[3]);
        } else {
            Drawable[] cds = getCompoundDrawables();
            setCompoundDrawables(cds[0], cds[1], d, cds[3]);
        }
    }

    public final void init() {
        clearDrawable = getCompoundDrawablesRelative()[2];
        usesRelativeDrawable = clearDrawable != null;
        if (null == clearDrawable) {
            clearDrawable = getCompoundDrawables()[2];
        }
        if (null != clearDrawable) {
            // setCompoundDrawables draws with the drawable's existing bounds, so they are set to
            // its intrinsic size here.
            clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        }
        setClearVisibility(false);
        addTextChangedListener(this);
        setOnTouchListener(this);
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Matches TextView's protected onTextChanged, so it overrides that hook as well as
     * implementing the watcher; the super call keeps TextView's own handling.
     */
    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        super.onTextChanged(s, start, before, count);
    }

    @Override
    public final void afterTextChanged(Editable s) {
        setClearVisibility(!TextUtils.isEmpty(getText()));
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        Drawable[] cds = getCompoundDrawables();
        if (event.getAction() == MotionEvent.ACTION_UP && cds[2] != null) {
            // E.g. width 600, right padding 20, icon 48: a release at x > 532 clears the text,
            // which in turn hides the icon through afterTextChanged.
            if (event.getX() > getWidth() - getPaddingRight() - cds[2].getIntrinsicWidth()) {
                setText("");
            }
        }
        // Returning false lets the touch continue to normal EditText handling such as cursor
        // placement.
        return false;
    }

}

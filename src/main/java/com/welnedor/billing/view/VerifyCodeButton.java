/*
 * Text view that carries a public counting flag and a CountdownHelper built around itself; it adds
 * no behavior of its own.
 */
package com.welnedor.billing.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import countdown.CountdownHelper;

public class VerifyCodeButton extends AppCompatTextView {
    public boolean counting;
    /**
     * Created during field initialization, which runs after the superclass constructor, so the
     * helper receives an already constructed view.
     */
    public final CountdownHelper countdownHelper = new CountdownHelper(this);

    public VerifyCodeButton(Context context) {
        super(context);
    }

    public VerifyCodeButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public VerifyCodeButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

/*
 * A plain FrameLayout exposing a label view and an index that callers assign.
 */
package com.welnedor.guidelib;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

public class SimpleGuideLayout extends FrameLayout {

    public TextView label;
    public int index;

    public SimpleGuideLayout(Context context) {
        super(context);
    }
}

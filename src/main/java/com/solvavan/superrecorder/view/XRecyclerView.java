/*
 * Lets a RecyclerView's height be capped through the first XRecyclerView styleable attribute.
 * readAttributes stores that value in maxHeight, and onMeasure swaps in an AT_MOST spec of that
 * size when it is positive.
 */
package com.solvavan.superrecorder.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.solvavan.superrecorder.R;

public class XRecyclerView extends RecyclerView {
    public int maxHeight;

    public XRecyclerView(@NonNull Context context) {
        super(context);
        readAttributes(context, null);
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.XRecyclerView);
        // Without the attribute the current maxHeight of 0 is kept; 0 or a negative value disables
        // the cap.
        maxHeight = array.getLayoutDimension(0, maxHeight);
        array.recycle();
    }

    @Override
    public final void onMeasure(int widthSpec, int heightSpec) {
        if (maxHeight > 0) {
            // The parent's height spec is replaced, not combined: an EXACTLY 300 parent with
            // maxHeight 500 still measures as AT_MOST 500.
            heightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }

    public XRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public XRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }
}

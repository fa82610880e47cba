/*
 * Builds a keypad from view_num_panel and wires up its keys. One click listener instance is shared
 * by all ten digit keys, while the num_b key gets a separate one. Callers register a
 * RemoteAddressBuilder through setOnNumberClickListener, which only stores it in
 * numberClickListener.
 */
package com.solvavan.superrecorder.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.f0_2;
import androidx.media3.ui.l_2;

import app.ui.result.RemoteAddressBuilder;

import com.solvavan.superrecorder.R;

public class NumberPanelView extends FrameLayout {
    /**
     * Null until setOnNumberClickListener is called.
     */
    public RemoteAddressBuilder numberClickListener;
    public static final int DEFAULT_VALUE = 0;

    public NumberPanelView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public final void initViews(Context context) {
        // Inflated without attaching and then added, so the root's layout params are resolved
        // against this FrameLayout.
        View view = LayoutInflater.from(context).inflate(R.layout.view_num_panel, this, false);
        addView(view);
        OnClickListener clickListener = new l_2(this, 13);
        view.findViewById(R.id.num_0).setOnClickListener(clickListener);
        view.findViewById(R.id.num_1).setOnClickListener(clickListener);
        view.findViewById(R.id.num_2).setOnClickListener(clickListener);
        view.findViewById(R.id.num_3).setOnClickListener(clickListener);
        view.findViewById(R.id.num_4).setOnClickListener(clickListener);
        view.findViewById(R.id.num_5).setOnClickListener(clickListener);
        view.findViewById(R.id.num_6).setOnClickListener(clickListener);
        view.findViewById(R.id.num_7).setOnClickListener(clickListener);
        view.findViewById(R.id.num_8).setOnClickListener(clickListener);
        view.findViewById(R.id.num_9).setOnClickListener(clickListener);
        // The num_b key is the only one outside the shared digit listener.
        view.findViewById(R.id.num_b).setOnClickListener(new f0_2(this, 11));
    }

    public void setOnNumberClickListener(RemoteAddressBuilder l) {
        this.numberClickListener = l;
    }

    public NumberPanelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public NumberPanelView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }
}

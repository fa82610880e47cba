package com.applovin.impl;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.solvavan.superrecorder.activity.SearchAudioActivity;

/**
 * Merged layout listener of the shrunk build (not an AppLovin class), picked by kind. Kind 1: the
 * search screen's content follows the visible window height, so the soft keyboard does not cover
 * the result list.
 */
public final class a9_2 implements ViewTreeObserver.OnGlobalLayoutListener {
    private final Object owner;
    private final View root;
    private final ViewGroup.LayoutParams params;
    private final int kind;

    public a9_2(Object owner, View root, ViewGroup.LayoutParams params, int kind) {
        this.owner = owner;
        this.root = root;
        this.params = params;
        this.kind = kind;
    }

    @Override
    public void onGlobalLayout() {
        if (kind != 1) {
            return;
        }
        SearchAudioActivity activity = (SearchAudioActivity) owner;
        Rect frame = new Rect();
        root.getWindowVisibleDisplayFrame(frame);
        int visible = frame.bottom - frame.top;
        if (visible != activity.lastVisibleHeight) {
            activity.lastVisibleHeight = visible;
            params.height = visible;
            root.requestLayout();
        }
    }
}

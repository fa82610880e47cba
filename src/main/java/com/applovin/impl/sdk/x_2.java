package com.applovin.impl.sdk;

import adapters.SelectionAdapter;

import app.core2.OnlineSttManager;

/**
 * Not an AppLovin class: a merged main-thread task of this app's shrunk build that kept the name;
 * kind picks what run() does with value and target.
 */
public final class x_2 implements Runnable {
    public final int value;
    public final int kind;
    public final Object target;

    public x_2(int value, int kind, Object target) {
        this.value = value;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2: {
                // A voice preset was tapped: its row becomes the selected one.
                SelectionAdapter adapter = (SelectionAdapter) target;
                adapter.selectedPosition = value;
                adapter.notifyDataSetChanged();
                return;
            }
            default:
                // 3 (DataCursor.postOnMain): the online account changed (token or quota dropped),
                // so the online STT panels redraw their state.
                OnlineSttManager.notifyListeners(OnlineSttManager.getInstance());
        }
    }
}

/*
 * Routes every key event on the attached view to AdmobNative.onBackKey and returns its result as
 * whether the event was consumed.
 */
package com.welnedor.mediation.sdk.adapter;

import android.view.KeyEvent;
import android.view.View;

public final class AdmobNativeKeyListener implements View.OnKeyListener {
    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        return AdmobNative.onBackKey(view, keyCode, keyEvent);
    }
}

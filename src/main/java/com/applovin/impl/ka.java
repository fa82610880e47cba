package com.applovin.impl;

import android.app.Activity;
import android.content.DialogInterface;

import app.net.CallbackConstants;

/**
 * Not an AppLovin class: a merged dialog button listener of this app's shrunk build that kept the
 * name; kind picks what the button does with target.
 */
public final class ka implements DialogInterface.OnClickListener {
    public final Object target;
    public final int kind;

    public ka(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 2:
                // The translation models are to be downloaded: the translator starts as on the
                // path where they are already there (its client fetches them).
                CallbackConstants.INSTANCE.runOnMain(new com.google.firebase.sessions.e_2(target, 3));
                return;
            default:
                // 3: leaving the mic source screen without applying the change.
                ((Activity) target).finish();
        }
    }
}

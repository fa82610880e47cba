package com.ironsource;

import com.solvavan.superrecorder.activity.MixAudioActivity;

/**
 * Not an ironSource class: a merged main-thread task of this app's shrunk build that kept the
 * name; kind picks what run() does with value and target.
 */
public final class rh_2 implements Runnable {
    public final int kind;
    public final long value;
    public final Object target;

    public rh_2(int kind, long value, Object target) {
        this.kind = kind;
        this.value = value;
        this.target = target;
    }

    @Override
    public final void run() {
        // 1: the mix screen gets the length of its file, read off the main thread.
        MixAudioActivity activity = (MixAudioActivity) target;
        if (activity.isFinishing() || activity.isDestroyed() || activity.progressView == null) {
            return;
        }
        activity.progressView.setDuration(value, null);
    }
}

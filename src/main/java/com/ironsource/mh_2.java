package com.ironsource;

import com.solvavan.superrecorder.activity.SetVolumeActivity;

/**
 * Not an ironSource class: a merged main-thread task of this app's shrunk build that kept the
 * name; kind picks what run() does with value and target.
 */
public final class mh_2 implements Runnable {
    public final int kind;
    public final long value;
    public final Object target;

    public mh_2(int kind, long value, Object target) {
        this.kind = kind;
        this.value = value;
        this.target = target;
    }

    @Override
    public final void run() {
        // 1: the volume screen gets the length of its file, read off the main thread.
        SetVolumeActivity activity = (SetVolumeActivity) target;
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        activity.progressView.setDuration(value, null);
    }
}

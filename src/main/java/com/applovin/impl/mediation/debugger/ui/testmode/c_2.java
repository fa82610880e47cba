package com.applovin.impl.mediation.debugger.ui.testmode;

import android.app.Activity;
import android.view.View;

import app.recorder.ui.FileSttFragment;

/**
 * Not an AppLovin class: a merged click listener of this app's shrunk build that kept the name;
 * kind picks what a click on target does.
 */
public final class c_2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public c_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 3:
                // The trim screen's toolbar arrow goes back like the back key.
                ((Activity) target).onBackPressed();
                return;
            case 2:
                // The player's online prompt: its pay button opens the time packets (sign-in first),
                // as the recorder's online panel does.
                com.welnedor.android.app.activity.PacketActivity.openFrom(
                        ((androidx.fragment.app.Fragment) target).getActivity(), "player");
                return;
            case 5: {
                // The player's stuck online task: "offline start" drops it and transcribes
                // offline, as the tab's own start does.
                FileSttFragment fragment = (FileSttFragment) target;
                fragment.cancelCurrentTask();
                fragment.onSttClick();
                return;
            }
            case 6: {
                // The recorder's transcription pay banner: the pro page.
                android.app.Activity activity = ((androidx.fragment.app.Fragment) target).getActivity();
                if (activity != null) {
                    kotlin.jvm.internal.i_2.F0(activity, "recorder", "voiceSTT_banner");
                }
                return;
            }
            default:
        }
    }
}

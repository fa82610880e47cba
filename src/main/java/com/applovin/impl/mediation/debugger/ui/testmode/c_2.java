package com.applovin.impl.mediation.debugger.ui.testmode;

import android.app.Activity;
import android.view.View;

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
            default:
                // 5 (FileSttFragment's offline start) and 6
                // (SttPanelFragment's pay banner) are not written yet: the fragments show no step
                // for them.
        }
    }
}

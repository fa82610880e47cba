package androidx.constraintlayout.helper.widget;

import com.solvavan.superrecorder.fragment.recorder.RecorderOfflineSTTFragment;

/**
 * Not a ConstraintLayout class: a merged Runnable of this app's shrunk build, kind picks the case.
 * 24: a billing event rebuilds the offline speech-to-text page. Kind 20 (PlayMarkFragment) belongs
 * to a page that stays out of the build.
 */
public final class a_2 implements Runnable {
    public final Object target;
    public final int kind;

    public a_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 24) {
            ((RecorderOfflineSTTFragment) target).refreshContent();
        }
    }
}

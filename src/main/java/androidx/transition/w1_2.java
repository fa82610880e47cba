package androidx.transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Transition's TranslationAnimationCreator.TransitionPositionListener (not public in
 * androidx.transition): the listener of one translation animation and its transition. It puts the
 * moving view back to its terminal translation when the animation ends or is cancelled, and keeps
 * the reached position in the transition_position tag while the transition is paused.
 */
public final class w1_2 extends AnimatorListenerAdapter implements Transition.TransitionListener {
    private final View movingView;
    private final View viewInHierarchy;
    private final float terminalX;
    private final float terminalY;

    public w1_2(View movingView, View viewInHierarchy, float terminalX, float terminalY) {
        this.movingView = movingView;
        this.viewInHierarchy = viewInHierarchy;
        this.terminalX = terminalX;
        this.terminalY = terminalY;
    }

    private void restore() {
        movingView.setTranslationX(terminalX);
        movingView.setTranslationY(terminalY);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        restore();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        restore();
    }

    @Override
    public void onTransitionStart(Transition transition) {
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        restore();
        transition.removeListener(this);
    }

    @Override
    public void onTransitionCancel(Transition transition) {
        restore();
    }

    @Override
    public void onTransitionPause(Transition transition) {
        int[] position = {
                viewInHierarchy.getLeft() + Math.round(movingView.getTranslationX()),
                viewInHierarchy.getTop() + Math.round(movingView.getTranslationY())};
        viewInHierarchy.setTag(R.id.transition_position, position);
    }

    @Override
    public void onTransitionResume(Transition transition) {
        viewInHierarchy.setTag(R.id.transition_position, null);
    }
}

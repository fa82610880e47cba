package androidx.core.view;

/**
 * A view property animation of the shrunk build (ViewPropertyAnimatorCompat under its build name):
 * a(alpha) fades to the alpha, b() cancels, d(listener) sets the listener.
 */
public final class g2_2 {
    public final ViewPropertyAnimatorCompat animator;

    public g2_2(ViewPropertyAnimatorCompat animator) {
        this.animator = animator;
    }

    public g2_2 a(float alpha) {
        animator.alpha(alpha);
        return this;
    }

    public void b() {
        animator.cancel();
    }

    public g2_2 d(ViewPropertyAnimatorListener listener) {
        animator.setListener(listener);
        return this;
    }
}

package androidx.activity;

/**
 * Extends v_2 with one getter that returns the owner's q0_2 back-pressed dispatcher.
 */
public interface r0_2 extends androidx.lifecycle.v_2 {
    q0_2 getOnBackPressedDispatcher();
}

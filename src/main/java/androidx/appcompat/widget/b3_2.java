package androidx.appcompat.widget;

/**
 * Runnable of this app's build: kind picks the action, and target must have the type that case
 * casts to.
 */
public final class b3_2 implements Runnable {
    public final Object target;
    public final int kind;

    public b3_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            default:
                // Case 5 (net.talletra.pipeline.ConnectionCloseTask's follow-up, a class that stays
                // out) and case 6 (SpeechConsumptionManager's helper slot, which nothing posts)
                // have no action the built code shows.
        }
    }
}

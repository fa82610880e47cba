package app.adapter;

import player.util.Callback;

public final class NoOpConsumer implements Callback {
    /**
     * Throws ClassCastException for anything that is not a Target, and otherwise has no effect.
     */
    @Override
    public void invoke(Object target) {
        Target listener = (Target) target;
    }
}

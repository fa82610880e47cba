package app.adapter;

import player.util.Callback;

public final class NoOpConsumer2 implements Callback {
    @Override
    public void invoke(Object target) {
        Target impl = (Target) target;
    }
}

/*
 * invoke performs only a cast of target to Target and has no other effect.
 */
package app.adapter;

import app.push2.ListenerEvent;

public final class NoOpConsumer2 implements ListenerEvent {
    @Override
    public void invoke(Object target) {
        Target impl = (Target) target;
    }
}

/*
 * invoke only casts its target to Target, so any other type throws ClassCastException.
 */
package app.adapter;

import app.push2.ListenerEvent;

public final class NoOpConsumer implements ListenerEvent {
    @Override
    public void invoke(Object target) {
        Target listener = (Target) target;
    }
}

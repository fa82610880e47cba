/*
 * invoke only casts its target to Target, throwing ClassCastException for any other type.
 */
package app.adapter;

import app.push2.ListenerEvent;

public final class SkippedConsumer implements ListenerEvent {
    public SkippedConsumer(SegmentKey segmentKey, int count, long firstValue, long secondValue) {}

    @Override
    public void invoke(Object target) {
        Target listener = (Target) target;
    }
}

/*
 * Stores a kind and an object. invoke does nothing for kinds 0 and 1 and, for any other kind,
 * casts its argument to Target.
 */
package app.adapter;

import app.push2.ListenerEvent;

public final class SwitchConsumer implements ListenerEvent {
    public final int kind;
    public final Object target;

    public SwitchConsumer(SegmentKey segmentKey, Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void invoke(Object target) {
        switch (kind) {
            case 0:
                break;
            case 1:
                break;
            default:
                // Here target is the method parameter, which hides the field of the same name.
                Target listener = (Target) target;
                break;
        }
    }
}

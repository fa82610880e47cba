/*
 * Stores an owner, a payload and a kind. On execute it forwards owner and payload to one of two
 * static helpers.
 */
package app.ads;

import dramerex.dh1;
import dramerex.r01;
import dramerex.rb1;
import dramerex.sm2;
import dramerex.vk2;

public final class TaskRunnable implements CustomHealthCheckParser {
    public final int kind;
    public final r01 owner;
    public final Payload payload;

    public TaskRunnable(final r01 owner, final Payload payload, final int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void execute() {
        final int kind = this.kind;
        final Payload payload = this.payload;
        final r01 owner = this.owner;
        // A nonzero kind needs a dh1 owner and a vk2 payload. Kind 0 needs an sm2 owner and an rb1
        // payload. A mismatch throws ClassCastException only when execute runs, not at
        // construction.
        if (kind != 0) {
            vk2.a((dh1)owner, (vk2)payload);
            return;
        }
        rb1.a((sm2)owner, (rb1)payload);
    }
}

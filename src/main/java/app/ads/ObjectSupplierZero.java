/*
 * AdFactory that creates a new object on each get according to kind. Kinds 1 to 3 build wi_2, j6_2
 * and CloseAction, and any other value except 0 builds qp2.
 */
package app.ads;

import dramerex.qp2;

import discovery.DbCursorUtil;

public final class ObjectSupplierZero implements AdFactory {
    public final int kind;
    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                // Kind 0 gives a rendezvous channel: with capacity 0 and SUSPEND, each send waits
                // for a matching receive.
                return kotlinx.coroutines.channels.ChannelKt.Channel(0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND, null);
            case 1:
                return new dramerex.wi_2();
            case 2:
                return new dramerex.j6_2();
            case 3:
                return new CloseAction();
            default:
                return new qp2();
        }
    }
    public ObjectSupplierZero(int kind) {
        this.kind = kind;
    }
}

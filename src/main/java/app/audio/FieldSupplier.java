/*
 * Adapts a PlayerState to a Guava Supplier: each get call reads the owner's current field afresh,
 * so later changes show through.
 */
package app.audio;

import com.google.common.base.Supplier;

public final class FieldSupplier implements Supplier {
    public final PlayerState owner;

    public FieldSupplier(PlayerState owner) {
        this.owner = owner;
    }

    @Override // com.google.common.base.Supplier
    public final Object get() {
        return this.owner.current;
    }
}

/*
 * Final m01 subclass that only passes a ValueSupplier to the superclass constructor.
 */
package app.ads;

import dramerex.m01;

public final class ConfigWrapper extends m01 {
    public ConfigWrapper(ValueSupplier valueSupplier) {
        super(valueSupplier);
    }
}

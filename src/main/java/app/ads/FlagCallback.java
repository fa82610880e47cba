/*
 * Callback for a boolean flag whose default returns the unit value without acting.
 */
package app.ads;

import dramerex.pd0;

import core.UnitValue;

public interface FlagCallback {
    default Object handleFlag(boolean enabled, pd0 callback) {
        return UnitValue.INSTANCE;
    }
}

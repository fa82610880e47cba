/*
 * pp0 subclass built from u30.O() when the selector is 1, and from tn_2.O() otherwise.
 */
package app.ads;

import dramerex.pp0;
import dramerex.tn_2;
import dramerex.u30;

public final class SettingsHolder extends pp0 {
    public SettingsHolder(int i) {
        super(i != 1 ? tn_2.O() : u30.O());
    }
}

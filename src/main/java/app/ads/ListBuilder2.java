/*
 * Defines a concrete pp0 subclass that only hands its rp0 message to the superclass.
 */
package app.ads;

import dramerex.pp0;
import dramerex.rp0;

public final class ListBuilder2 extends pp0 {
    public ListBuilder2(final rp0 message) {
        super(message);
    }
}

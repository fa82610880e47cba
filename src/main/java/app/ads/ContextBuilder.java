/*
 * Concrete pp0 subclass whose constructor just hands its rp0 source to pp0.
 */
package app.ads;

import dramerex.pp0;
import dramerex.rp0;

public final class ContextBuilder extends pp0 {
    public ContextBuilder(rp0 source) {
        super(source);
    }
}

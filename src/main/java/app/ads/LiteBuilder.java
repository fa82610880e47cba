/*
 * Defines a final pp0 subclass whose constructor just forwards the rp0 message.
 */
package app.ads;

import dramerex.pp0;
import dramerex.rp0;

public final class LiteBuilder extends pp0 {
    public LiteBuilder(final rp0 message) {
        super(message);
    }
}

/*
 * Builder over pp0 with one extra setter for a long duration on its qb_2 message.
 */
package app.ads;

import dramerex.pp0;
import dramerex.rp0;

public final class MessageBuilder extends pp0 {
    public MessageBuilder(rp0 prototype) {
        super(prototype);
    }

    public final void setDuration(long duration) {
        // Called before this.b_4 is read.
        b();
        dramerex.qb_2 message = (dramerex.qb_2) this.b_4;
        // Turns on bit 19 (524288) of the message's o bits while keeping the other bits, then
        // stores the duration.
        dramerex.qb_2.D(message, dramerex.qb_2.o(message) | 524288);
        dramerex.qb_2.c0(message, duration);
    }
}

/*
 * Consumer adapter that passes each accepted value, together with the stored oo0 function, to
 * vo0.d.
 */
package app.ads;

import dramerex.oo0;
import dramerex.vo0;

import java.util.function.Consumer;

public final class DisposeConsumer implements Consumer {

    /**
     * Set once in the constructor and shared by every accept call.
     */
    public final zm.b_2 callback;

    public DisposeConsumer(oo0 function) {
        this.callback = function;
    }

    @Override
    public final void accept(Object obj) {
        vo0.d(this.callback, obj);
    }
}

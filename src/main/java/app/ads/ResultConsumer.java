/*
 * Consumer adapter that passes each accepted value, with the stored ro0 function, to vo0.g.
 */
package app.ads;

import dramerex.ro0;
import dramerex.vo0;

import java.util.function.Consumer;

public final class ResultConsumer implements Consumer {

    /**
     * Assigned once in the constructor and reused by every accept call.
     */
    public final zm.b_2 callback;

    public ResultConsumer(ro0 function) {
        this.callback = function;
    }

    @Override
    public final void accept(Object obj) {
        vo0.g(this.callback, obj);
    }
}

/*
 * Adapts a stored function into a java.util.function.Consumer. Each accepted value goes, with that
 * function, to vo0.b.
 */
package app.ads;

import dramerex.mo0;
import dramerex.vo0;

import java.util.function.Consumer;

import functions.OneArgFunction;

public final class ForwardingConsumer implements Consumer {
    public final OneArgFunction target;

    /**
     * Takes an mo0 but keeps it typed as OneArgFunction, so mo0 must implement that interface.
     */
    public ForwardingConsumer(final mo0 callback) {
        this.target = callback;
    }

    @Override
    public final void accept(final Object o) {
        vo0.b(this.target, o);
    }
}

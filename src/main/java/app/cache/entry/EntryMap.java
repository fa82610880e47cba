/*
 * Read-only view of string entries that can be iterated, looked up by key and counted. It places
 * itself into a context under the shared key from EntryConstants.
 */
package app.cache.entry;

import context.ContextMutation;
import context.ContextPart;
import context.ContextSnapshot;
import function.EntryConsumer;

public interface EntryMap extends ContextPart {
    void forEach(EntryConsumer entryConsumer);

    String getEntryValue(String str);

    public abstract int size();

    // Stores this map in the given context under the baggage key.
    @Override
    default ContextMutation attach(ContextSnapshot context) {
        // The snapshot passed in must also be a ContextMutation, or this cast throws
        // ClassCastException.
        return ((ContextMutation) context).with(EntryConstants.BAGGAGE_KEY, this);
    }

    /**
     * Derived only from size(), so implementations need to report just a count.
     */
    default boolean isEmpty() {
        return size() == 0;
    }
}

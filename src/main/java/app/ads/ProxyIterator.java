/*
 * Iterator base whose next delegates to nextValue and whose remove always throws an
 * UnsupportedOperationException.
 */
package app.ads;

public abstract class ProxyIterator implements ValueIterator {
    @Override // java.util.Iterator
    public final Object next() {
        return nextValue();
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}

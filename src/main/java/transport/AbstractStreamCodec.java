/*
 * Adapts the Object-typed add and getAll of StreamHeaders to CharSequence hooks by casting the
 * arguments. The hooks throw UnsupportedOperationException unless a subclass overrides them, and a
 * non-CharSequence argument fails with ClassCastException first.
 */
package transport;

import collection.HeaderStore;

import headers.StreamHeaders;

import java.util.List;

public abstract class AbstractStreamCodec implements StreamHeaders {

    @Override
    public HeaderStore add(Object cookie, Object setCookie) {
        return this.createDelegate((CharSequence) cookie, (CharSequence) setCookie);
    }

    public StreamHeaders createDelegate(CharSequence cookie, CharSequence setCookie) {
        throw new UnsupportedOperationException();
    }

    @Override
    public List getAll(Object setCookies) {
        return this.splitToList((CharSequence)setCookies);
    }

    public List splitToList(CharSequence setCookiesHeaderValue) {
        throw new UnsupportedOperationException();
    }
}

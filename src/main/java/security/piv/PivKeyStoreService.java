/*
 * Registers a KeyStore service named YKPiv. Each newInstance call ignores its parameter and builds
 * a new PivKeyStore around the stored context.
 */
package security.piv;

import java.security.Provider;

import util.codec.ValueCallback;

public final class PivKeyStoreService extends Provider.Service {
    public final ValueCallback context;

    public PivKeyStoreService(Provider provider, String className, ValueCallback context) {
        super(provider, "KeyStore", "YKPiv", className, null, null);
        this.context = context;
    }

    @Override
    public Object newInstance(Object constructorParameter) {
        return new PivKeyStore(this.context);
    }

}

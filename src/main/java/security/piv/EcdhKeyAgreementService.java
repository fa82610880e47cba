/*
 * Registers an ECDH KeyAgreement service with the given attributes. newInstance ignores its
 * parameter and returns a new EcdhKeyAgreement built from the stored context.
 */
package security.piv;

import java.security.Provider;
import java.util.Map;

import util.codec.ValueCallback;

public final class EcdhKeyAgreementService extends Provider.Service {

    public final ValueCallback context;

    public EcdhKeyAgreementService(Provider provider, String className, Map attributes, ValueCallback context) {
        super(provider, "KeyAgreement", "ECDH", className, null, attributes);
        this.context = context;
    }

    @Override
    public Object newInstance(Object constructorParameter) {
        return new EcdhKeyAgreement(context);
    }
}

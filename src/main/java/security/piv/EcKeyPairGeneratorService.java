/*
 * Registers a KeyPairGenerator service named YKPivEC. newInstance ignores its parameter and
 * returns a new EcKeyPair built from the stored context with the EC algorithm.
 */
package security.piv;

import com.yubico.yubikit.piv.KeyType;

import java.security.Provider;

import util.codec.ValueCallback;

public final class EcKeyPairGeneratorService extends Provider.Service {

    public final ValueCallback context;

    public EcKeyPairGeneratorService(Provider provider, String cls, ValueCallback ctx) {
        super(provider, "KeyPairGenerator", "YKPivEC", cls, null, null);
        this.context = ctx;
    }

    @Override
    public Object newInstance(Object constructorParameter) {
        return new EcKeyPair(this.context, KeyType.Algorithm.EC);
    }
}

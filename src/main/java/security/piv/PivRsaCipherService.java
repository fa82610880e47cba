/*
 * Registers an RSA Cipher service with PivCipher as its class name and PivProvider.d as its
 * attributes. newInstance builds a PivCipher from the provider's a and b fields. It rethrows
 * NoSuchPaddingException as NoSuchAlgorithmException, the only checked exception that
 * Provider.Service.newInstance declares.
 */
package security.piv;

import com.yubico.yubikit.piv.jca.PivProvider;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.NoSuchPaddingException;

public final class PivRsaCipherService extends Provider.Service {

    public final PivProvider pivProvider;

    public PivRsaCipherService(PivProvider provider) {
        super(provider, "Cipher", "RSA", PivCipher.class.getName(), null, PivProvider.d);
        this.pivProvider = provider;
    }

    @Override
    public Object newInstance(Object constructorParameter) throws NoSuchAlgorithmException {
        try {
            PivProvider provider = pivProvider;
            return new PivCipher(provider.a, provider.b);
        } catch (NoSuchPaddingException e) {
            throw new NoSuchAlgorithmException(e);
        }
    }
}

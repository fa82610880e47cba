/*
 * Registers a Signature service under digestName, with the list passed as attributes used as
 * aliases and PivProvider.c as attributes. newInstance returns a DigestSignature built from the
 * provider's a field, with opName as the MessageDigest algorithm, so an unknown opName fails with
 * NoSuchAlgorithmException.
 */
package security.piv;

import com.yubico.yubikit.piv.jca.PivProvider;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.List;

public final class PivSignatureService extends Provider.Service {
    public final PivProvider pivProvider;
    public final String algorithm;

    public PivSignatureService(PivProvider provider, String digestName, String opName, List attributes) {
        super(provider, "Signature", digestName, DigestSignature.class.getName(), attributes, PivProvider.c);
        this.pivProvider = provider;
        this.algorithm = opName;
    }

    @Override
    public Object newInstance(Object constructorParameter) throws NoSuchAlgorithmException {
        PivProvider provider = this.pivProvider;
        return new DigestSignature(provider.a, algorithm);
    }
}

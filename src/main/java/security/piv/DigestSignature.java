/*
 * Feeds every update into a MessageDigest chosen by algorithm name and returns the digest from
 * finish. engineInitSign resets the digest after the base class initialisation, so each signing
 * starts from empty input. An unknown algorithm name throws NoSuchAlgorithmException from the
 * constructor.
 */
package security.piv;

import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;

import util.codec.ValueCallback;

public final class DigestSignature extends PivSignatureBase {

    public final MessageDigest digest;

    public DigestSignature(ValueCallback context, String algorithm) throws NoSuchAlgorithmException {
        super(context);
        digest = MessageDigest.getInstance(algorithm);
    }

    @Override
    public byte[] finish() {
        return digest.digest();
    }

    @Override
    public void update(byte b) {
        digest.update(b);
    }

    @Override
    public void update(byte[] bytes, int offset, int len) {
        digest.update(bytes, offset, len);
    }

    @Override
    public void engineInitSign(PrivateKey key) throws InvalidKeyException {
        super.engineInitSign(key);
        digest.reset();
    }

}

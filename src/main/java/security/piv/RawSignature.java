/*
 * Buffers every input byte unchanged instead of hashing it, and finish returns the whole buffer.
 * engineInitSign clears the buffer after the base class initialisation, so each signing starts
 * with an empty buffer.
 */
package security.piv;

import java.io.ByteArrayOutputStream;
import java.security.InvalidKeyException;
import java.security.PrivateKey;

import util.codec.ValueCallback;

public final class RawSignature extends PivSignatureBase {

    public final ByteArrayOutputStream buffer = new ByteArrayOutputStream();

    public RawSignature(ValueCallback context) {
        super(context);
    }

    @Override
    public byte[] finish() {
        return buffer.toByteArray();
    }

    @Override
    public void update(byte b) {
        buffer.write(b);
    }

    @Override
    public void update(byte[] bytes, int offset, int len) {
        buffer.write(bytes, offset, len);
    }

    @Override
    public void engineInitSign(PrivateKey key) throws InvalidKeyException {
        super.engineInitSign(key);
        buffer.reset();
    }

}

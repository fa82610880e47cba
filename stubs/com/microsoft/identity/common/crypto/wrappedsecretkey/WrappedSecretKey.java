// Stand-in for MSAL (Microsoft identity): com.microsoft.identity.common.crypto.wrappedsecretkey.WrappedSecretKey, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.microsoft.identity.common.crypto.wrappedsecretkey;

/** A secret key wrapped by another key: the wrapped bytes, the key's algorithm and the wrapping cipher transformation. */
public class WrappedSecretKey {
    public final byte[] wrappedKeyData;
    public final String algorithm;
    public final String cipherTransformation;

    public WrappedSecretKey(byte[] wrappedKeyData, String algorithm, String cipherTransformation) {
        this.wrappedKeyData = wrappedKeyData;
        this.algorithm = algorithm;
        this.cipherTransformation = cipherTransformation;
    }

}

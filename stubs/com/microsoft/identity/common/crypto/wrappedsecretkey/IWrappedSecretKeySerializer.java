// Stand-in for MSAL (Microsoft identity): com.microsoft.identity.common.crypto.wrappedsecretkey.IWrappedSecretKeySerializer, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.microsoft.identity.common.crypto.wrappedsecretkey;

/** Turns a wrapped secret key into stored bytes and back. */
public interface IWrappedSecretKeySerializer {
    WrappedSecretKey deserialize(byte[] wrappedKeyData);

    byte[] serialize(WrappedSecretKey wrappedSecretKey);
}

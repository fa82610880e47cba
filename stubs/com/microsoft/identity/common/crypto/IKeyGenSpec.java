// Stand-in for MSAL (Microsoft identity): com.microsoft.identity.common.crypto.IKeyGenSpec, a class of the shrunk build that the code names.
// Only the members the code calls.
package com.microsoft.identity.common.crypto;

public interface IKeyGenSpec {
    String getDescription();

    String getAlgorithm();

    String getEncryptionPaddings();
}

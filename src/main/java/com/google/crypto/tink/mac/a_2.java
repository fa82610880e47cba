/*
 * KeyCreator that casts the incoming parameters to AesCmacParameters and passes them, with the ID
 * requirement unchanged, to AesCmacKeyManager to make the key.
 */
package com.google.crypto.tink.mac;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.internal.KeyCreator;

public final class a_2 implements KeyCreator {
    @Override
    public final Key createKey(Parameters parameters, Integer idRequirement) {
        return AesCmacKeyManager.c((AesCmacParameters) parameters, idRequirement);
    }
}

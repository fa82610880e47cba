/*
 * Runs AES-GCM over one buffer per call under a fixed key. Both encrypt and decrypt go through
 * run, which builds a new Cipher each time, so calls share no cipher state.
 */
package crypto

import java.nio.ByteBuffer
import java.security.Provider
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/** AES-GCM (128-bit tag) under a key derived by CloudAuthSession.deriveKey; the nonce is 12 bytes. */
class DerivedKeyCipher(private val key: ByteArray) : NonceCipher {

    override fun encrypt(nonce: ByteArray, input: ByteBuffer, output: ByteBuffer) {
        run(Cipher.ENCRYPT_MODE, nonce, input, output)
    }

    override fun decrypt(nonce: ByteArray, input: ByteBuffer, output: ByteBuffer) {
        run(Cipher.DECRYPT_MODE, nonce, input, output)
    }

    private fun run(mode: Int, nonce: ByteArray, input: ByteBuffer, output: ByteBuffer) {
        val cipher = Cipher.getInstance(TRANSFORMATION, provider)
        cipher.init(mode, SecretKeySpec(key, "AES"), GCMParameterSpec(128, nonce))
        // Encryption writes the remaining input plus a 16-byte tag, so output needs that much
        // room. Decryption throws if the tag does not match.
        cipher.doFinal(input, output)
    }

    companion object {
        private const val TRANSFORMATION = "AES/GCM/NoPadding"

        /** The security provider that serves AES-GCM here. */
        @JvmStatic
        val provider: Provider = Cipher.getInstance(TRANSFORMATION).provider
    }
}

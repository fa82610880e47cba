package crypto

import java.nio.ByteBuffer

/** Authenticated encryption of one record from input into output under a per-record nonce. */
interface NonceCipher {
    fun encrypt(nonce: ByteArray, input: ByteBuffer, output: ByteBuffer)

    fun decrypt(nonce: ByteArray, input: ByteBuffer, output: ByteBuffer)
}

/*
 * Serializes a WrappedSecretKey as its wrapped key bytes alone and rebuilds one with fixed
 * algorithm names when reading. The class also implements several other interfaces and answers
 * each with a constant, a newly built object or an exception.
 */
package wrappedkey

import androidx.datastore.core.CorruptionException
import androidx.media3.decoder.DecoderInputBuffer
import androidx.media3.exoplayer.FormatHolder
import androidx.media3.exoplayer.source.SampleStream
import androidx.media3.extractor.ExtractorOutput
import androidx.media3.extractor.SeekMap
import androidx.media3.extractor.TrackOutput
import com.microsoft.identity.common.crypto.wrappedsecretkey.IWrappedSecretKeySerializer
import com.microsoft.identity.common.crypto.wrappedsecretkey.WrappedSecretKey
import java.util.LinkedHashSet
import javax.net.ssl.SSLEngine

/**
 * Serializer class that allows for the storage and retrieval of WrappedKey objects
 */
class WrappedKeySerializer : IWrappedSecretKeySerializer,
        no.a_2,
        d1.c_2,
        ih.t0_2,
        SampleStream,
        qm.k_2,
        ExtractorOutput,
        ph.t_2 {

    /**
     * Deserialize [WrappedSecretKey] from raw byte array.
     */
    override fun deserialize(wrappedKeyData: ByteArray): WrappedSecretKey {
        // The algorithm names are not stored, so a key saved with other names comes back with
        // "AES" and "RSA/ECB/PKCS1Padding".
        return WrappedSecretKey(
                wrappedKeyData,
                "AES",
                "RSA/ECB/PKCS1Padding"
        )
    }

    /**
     * Serialize [WrappedSecretKey] to raw byte array.
     */
    override fun serialize(wrappedSecretKey: WrappedSecretKey): ByteArray {
        return wrappedSecretKey.wrappedKeyData
    }

    override fun track(index: Int, type: Int): TrackOutput {
        throw UnsupportedOperationException()
    }

    override fun readData(holder: FormatHolder, buffer: DecoderInputBuffer, flags: Int): Int {
        // Every call sets the same flag and returns the same code, and holder is never touched.
        buffer.setFlags(4)
        return -4
    }

    override fun skipData(i: Long): Int {
        return 0

    }

    /**
     * The stream always reports ready, and maybeThrowError below never throws.
     */
    override fun isReady(): Boolean {
        return true
    }

    override fun maybeThrowError() {
    }

    override fun i(input: mh.r_2): Any {
        return wg.u0_2(input)
    }

    /**
     * Rethrows the CorruptionException unchanged, so no replacement value is ever produced.
     */
    public override fun a(corruptionException: CorruptionException): Any? {
        throw corruptionException
    }

    override fun endTracks() {
        throw  UnsupportedOperationException()
    }

    override fun seekMap(source: SeekMap) {
        throw UnsupportedOperationException()
    }

    override fun b(engine: SSLEngine, protocols: LinkedHashSet<String>): ih.z0_2 {
        // The cast fails with ClassCastException when engine is not an ih.g1_2.
        return ih.z0_2(engine as ih.g1_2, protocols)
    }
}

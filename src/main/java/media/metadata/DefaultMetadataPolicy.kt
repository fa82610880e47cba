/*
 * Combines several unrelated callbacks in one class. They are a merge routine for
 * reference-counted m_2 objects, a constant key, a MIME-type dispatch that builds metadata
 * decoders, a matching support test, a span factory, and a static retry-delay rule for load
 * errors. None of the methods read or keep any state of their own between calls.
 */
package media.metadata

import androidx.datastore.preferences.protobuf.h_2
import androidx.media3.common.ParserException
import androidx.media3.datasource.DataSourceException
import androidx.media3.datasource.HttpDataSource
import androidx.media3.exoplayer.upstream.Loader
import com.microsoft.identity.common.java.opentelemetry.OpenTelemetryHolder
import media.metadata.b_2
import java.io.FileNotFoundException
import java.io.IOException
import java.util.HashMap
import wg.m_2
import wg.n_2

class DefaultMetadataPolicy : b_2, bp.a_2, j2.a_2 {

    constructor(bundle: b2.j_2) : this() {
        HashMap<String, Any>()
    }

    constructor() {
    }

    // Appends header to seq in place when it fits, otherwise hands both over for expansion
    override fun a(
        alloc: n_2, seq: m_2,
        header: m_2
    ): m_2 {
        // When both arguments are the same object, header is released once and seq is returned,
        // outside the finally block below, so no second release happens.
        if (seq === header) {
            header.release()
            return seq
        }
        if (!seq.b0() && header.X()) {
            seq.release()
            return header
        }
        // The finally block releases header on both remaining paths. The caller therefore gives up
        // its reference to header in every case except the branch above, where header itself is
        // returned and seq is released instead.
        try {
            val codec = header.K0()
            // refCnt() <= 1 lets the in-place path skip the g0() bound. For example, with K0() =
            // 10, i0() = 16, g0() = 4 and Z() false, refCnt 1 takes the in-place path, while
            // refCnt 2 falls through to dh.c_2.p.
            if (codec <= seq.i0() && (codec <= seq.g0() || seq.refCnt() <= 1) && !seq.Z()) {
                seq.p1(header.L0(), codec, header)
                header.M0(header.D1())
                return seq
            }
            return dh.c_2.p(alloc, seq, header)
        } finally {
            header.release()
        }
    }

    override fun getKey(): String {
        return "commenturl"
    }

    /**
     * Maps surface.n to one of five decoders. Any other value, including null, throws
     * IllegalArgumentException.
     */
    override fun b(surface: androidx.media3.common.b_2): h_2 {
        when (surface.n) {
            "application/id3" -> {
                return d3.g_2(null)
            }

            "application/x-emsg" -> {
                return b3.a_2()
            }

            "application/x-scte35" -> {
                return f3.a_2()
            }

            "application/x-icy" -> {
                return c3.a_2()
            }

            "application/vnd.dvb.ait" -> {
                return a3.a_2()
            }

            else -> {
                throw IllegalArgumentException("Attempted to create decoder for unsupported MIME type: " + surface.n)
            }
        }
    }

    /**
     * Accepts exactly the five MIME strings that b handles, so b throws only for values this
     * returns false for. A null n gives false.
     */
    override fun d(pt: androidx.media3.common.b_2): Boolean {
        val str = pt.n
        return "application/id3".equals(str) || "application/x-emsg".equals(str) || "application/x-scte35".equals(
            str
        ) || "application/x-icy".equals(str) || "application/vnd.dvb.ait".equals(str)
    }

    override fun createSpan(name: String): dm.e_2 {
        val oTelSdk = OpenTelemetryHolder.a
        val clock2 = mf.f_2(15)
        // If the freshly built mf.f_2 has no b yet, b is filled from the dm.h_2.a lookup, and the
        // context of dm.e_2.b is used when that lookup yields null.
        if (clock2.b == null) {
            val current = gm.b_2.d()
            val orNull = (current as gm.a_2).a(dm.h_2.a) as dm.f_2?
            clock2.b = (orNull ?: dm.e_2.b).getSpanContext()
        }
        val spanContext = clock2.b as dm.g_2?
        val span = if (spanContext == null) {
            bm.a_2.a("context is null")
            dm.e_2.b
        } else {
            dm.e_2(spanContext)
        }
        return span
    }

    companion object {
        @JvmStatic
        fun retryDelayMs(event: n2.i_2): Long {
            val ex = event.d as IOException
            if (ex is ParserException || ex is FileNotFoundException ||
                ex is HttpDataSource.CleartextNotPermittedException ||
                ex is Loader.UnexpectedLoaderException || DataSourceException.isCausedByPositionOutOfRange(
                    ex
                )
            ) {
                return -9223372036854775807L
            }
            // The delay grows by one second per attempt after the first and is capped at five
            // seconds: a = 1 gives 0, a = 3 gives 2000 and a = 7 gives 5000.
            return Math.min((event.a - 1) * 1000, 5000).toLong()
        }
    }
}

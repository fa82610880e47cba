package ih

import java.util.LinkedHashSet
import javax.net.ssl.SSLEngine

/**
 * Wraps an SSL engine for application protocol negotiation over the given protocols.
 */
interface t0_2 {
    fun b(engine: SSLEngine, protocols: LinkedHashSet<String>): z0_2
}

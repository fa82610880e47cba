package app.connparams

import app.routing.Route
import org.apache.http.HttpHost

/**
 * Placeholder values of the route parameters.
 */
object RouteParams {
    /** Stands for "no proxy" in the default-proxy parameter. */
    @JvmField
    val noHost = HttpHost("127.0.0.255", 0, "no-host")

    /** Stands for "no route" in the forced-route parameter. */
    @JvmField
    val noRoute = Route(noHost, null, false)
}

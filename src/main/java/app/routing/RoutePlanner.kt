package app.routing

import app.request.Request
import org.apache.http.HttpException
import org.apache.http.HttpHost

/**
 * Picks the route to a host for a request.
 */
interface RoutePlanner {
    @Throws(HttpException::class)
    fun determineRoute(httpHost: HttpHost, request: Request): Route
}

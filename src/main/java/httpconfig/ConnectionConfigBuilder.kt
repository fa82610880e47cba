/*
 * Holds mutable request settings that build copies into an immutable ConnectionConfig.
 * ConnectionConfig.DEFAULT is built from an untouched builder, so these starting values are the
 * defaults.
 */
package httpconfig

import org.apache.http.HttpHost
import java.net.InetAddress

/** Collects the fields of a ConnectionConfig; starts from the defaults. */
class ConnectionConfigBuilder {
    var expectContinueEnabled = false
    var proxy: HttpHost? = null
    var localAddress: InetAddress? = null
    var staleConnectionCheckEnabled = false
    var cookieSpec: String? = null
    var redirectsEnabled = true
    var relativeRedirectsAllowed = true
    var circularRedirectsAllowed = false
    var maxRedirects = 50
    var authenticationEnabled = true
    var targetPreferredAuthSchemes: Collection<String>? = null
    var proxyPreferredAuthSchemes: Collection<String>? = null
    /**
     * -1 stands for the system default; connectTimeout and socketTimeout use the same rule.
     */
    var connectionRequestTimeout = -1
    var connectTimeout = -1
    var socketTimeout = -1
    var compressionEnabled = true
    var normalizeUri = true

    /**
     * Passes the fields by position in the constructor's order. Two adjacent Booleans or Ints
     * swapped here would still compile, so any new field must go in the matching position.
     */
    fun build(): ConnectionConfig = ConnectionConfig(
        expectContinueEnabled, proxy, localAddress, staleConnectionCheckEnabled, cookieSpec,
        redirectsEnabled, relativeRedirectsAllowed, circularRedirectsAllowed, maxRedirects,
        authenticationEnabled, targetPreferredAuthSchemes, proxyPreferredAuthSchemes,
        connectionRequestTimeout, connectTimeout, socketTimeout, compressionEnabled, normalizeUri
    )
}

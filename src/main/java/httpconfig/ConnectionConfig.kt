package httpconfig

import org.apache.http.HttpHost
import java.net.InetAddress

/**
 * Settings of one HTTP request: redirects, authentication, proxy and timeouts (in ms; -1 means the
 * system default). Built with ConnectionConfigBuilder; DEFAULT holds the defaults.
 */
class ConnectionConfig(
    val expectContinueEnabled: Boolean,
    val proxy: HttpHost?,
    val localAddress: InetAddress?,
    val staleConnectionCheckEnabled: Boolean,
    val cookieSpec: String?,
    val redirectsEnabled: Boolean,
    val relativeRedirectsAllowed: Boolean,
    val circularRedirectsAllowed: Boolean,
    val maxRedirects: Int,
    val authenticationEnabled: Boolean,
    val targetPreferredAuthSchemes: Collection<String>?,
    val proxyPreferredAuthSchemes: Collection<String>?,
    val connectionRequestTimeout: Int,
    val connectTimeout: Int,
    val socketTimeout: Int,
    val compressionEnabled: Boolean,
    val normalizeUri: Boolean,
) {
    companion object {
        @JvmField
        val DEFAULT: ConnectionConfig = ConnectionConfigBuilder().build()
    }
}

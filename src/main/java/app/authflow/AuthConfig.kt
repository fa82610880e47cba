package app.authflow

import java.net.URL

/** The authority of the native sign-in flows; each endpoint is a path joined to it. */
class AuthConfig(val authorityUrl: URL) {
    fun buildEndpointUrl(authority: URL, path: String): URL =
        URL(authority.toString().trimEnd('/') + path)
}

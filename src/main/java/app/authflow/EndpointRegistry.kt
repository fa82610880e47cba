/*
 * Resolves fifteen versioned endpoint paths for the sign-up, OAuth2, password reset and
 * registration flows against the configured authority, once, when the registry is constructed.
 */
package app.authflow

class EndpointRegistry(config: AuthConfig) {
    // Builds each endpoint URL against the authority; the results are not kept.
    init {
        // Sign-up steps: start, challenge and continue under /signup/v1.0.
        config.buildEndpointUrl(config.authorityUrl, "/signup/v1.0/start").toString()
        config.buildEndpointUrl(config.authorityUrl, "/signup/v1.0/challenge").toString()
        config.buildEndpointUrl(config.authorityUrl, "/signup/v1.0/continue").toString()
        // OAuth2 v2.0 steps: initiate, introspect, challenge and token.
        config.buildEndpointUrl(config.authorityUrl, "/oauth2/v2.0/initiate").toString()
        config.buildEndpointUrl(config.authorityUrl, "/oauth2/v2.0/introspect").toString()
        config.buildEndpointUrl(config.authorityUrl, "/oauth2/v2.0/challenge").toString()
        config.buildEndpointUrl(config.authorityUrl, "/oauth2/v2.0/token").toString()
        // Password reset steps: start, challenge, continue, submit and poll_completion.
        config.buildEndpointUrl(config.authorityUrl, "/resetpassword/v1.0/start").toString()
        config.buildEndpointUrl(config.authorityUrl, "/resetpassword/v1.0/challenge").toString()
        config.buildEndpointUrl(config.authorityUrl, "/resetpassword/v1.0/continue").toString()
        config.buildEndpointUrl(config.authorityUrl, "/resetpassword/v1.0/submit").toString()
        config.buildEndpointUrl(config.authorityUrl, "/resetpassword/v1.0/poll_completion").toString()
        // Registration steps under /register/v1.0: introspect, challenge and continue.
        config.buildEndpointUrl(config.authorityUrl, "/register/v1.0/introspect").toString()
        config.buildEndpointUrl(config.authorityUrl, "/register/v1.0/challenge").toString()
        config.buildEndpointUrl(config.authorityUrl, "/register/v1.0/continue").toString()
    }
}

package app.auth

/**
 * Why Dropbox refused access to a resource.
 */
class AccessFailure

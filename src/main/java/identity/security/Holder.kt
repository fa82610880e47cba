package identity.security

/**
 * Security manager CryptoUtils keeps once made, to look up the calling classes.
 */
class Holder : SecurityManager()

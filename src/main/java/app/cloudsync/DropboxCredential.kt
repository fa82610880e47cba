package app.cloudsync

/**
 * A Dropbox sign-in result: access token, its expiry (epoch ms, null when it does not expire),
 * refresh token and the app key and secret it was issued to.
 */
class DropboxCredential(
    @JvmField val accessToken: String?,
    @JvmField val expiresAt: Long?,
    @JvmField val refreshToken: String?,
    @JvmField val appKey: String?,
    @JvmField val appSecret: String?
)

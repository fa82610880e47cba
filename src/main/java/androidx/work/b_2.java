package androidx.work;

/**
 * Dropbox access tokens of the signed-in accounts (DropboxCloudProvider.tokenProvider).
 */
public class b_2 {
    /** A valid access token of the account, refreshed when it is about to expire; null without one. */
    public static String a(String accountId) {
        return z_2.getValidAccessToken(accountId);
    }
}

/*
 * Supplies Drive file-scope access tokens for the last signed-in Google account and caches each
 * one per account id for 45 minutes. getAccessToken checks the cache, then rechecks it under a
 * lock before fetching through GoogleAuthUtil. invalidateAccessToken drops the cached token and
 * clears it with Google, so the next call fetches a new one. Callers must pass the key that
 * getAccountKey derives.
 */
package app.cloudsync2

import android.accounts.Account
import android.util.Log
import com.google.android.gms.auth.GoogleAuthUtil
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Scope
import com.solvavan.superrecorder.App
import java.util.concurrent.ConcurrentHashMap

class GoogleDriveTokenProvider {
    val scope = Scope("https://www.googleapis.com/auth/drive.file")
    /**
     * GoogleAuthUtil takes the scope with an oauth2: prefix, and it must name the same scope as
     * the Scope above.
     */
    private val tokenScope = "oauth2:https://www.googleapis.com/auth/drive.file"
    private val tokenCache = ConcurrentHashMap<String, CachedToken>()
    private val lock = Any()

    /**
     * Returns null instead of throwing when nobody is signed in, the scope is not granted, the
     * account key differs, or the fetch fails.
     */
    fun getAccessToken(accountId: String): String? {
        tokenCache[accountId]?.let {
            if (it.expireAtMs > System.currentTimeMillis()) return it.value
            tokenCache.remove(accountId)
        }
        // Rechecking inside the lock lets callers that missed the cache at the same time reuse the
        // single token fetched by whichever thread went first.
        synchronized(lock) {
            tokenCache[accountId]?.let {
                if (it.expireAtMs > System.currentTimeMillis()) return it.value
                tokenCache.remove(accountId)
            }
            val account = GoogleSignIn.getLastSignedInAccount(App.appContext)
            if (account == null) return null
            if (!GoogleSignIn.hasPermissions(account, scope)) return null
            if (accountId != getAccountKey(account)) {
                Log.w("CloudSync", "getAccessToken account mismatch")
                return null
            }
            // When the sign-in account carries no system account, one of type com.google is built
            // from the email.
            val systemAccount = account.getAccount()
                ?: account.email?.let { Account(it, "com.google") } ?: return null
            try {
                val token = GoogleAuthUtil.getToken(App.appContext, systemAccount, tokenScope)
                token?.let {
                    tokenCache[accountId] =
                        CachedToken(it, System.currentTimeMillis() + 45 * 60 * 1000L)
                    return it
                }
            } catch (t: Throwable) {
                Log.w("CloudSync", "getAccessToken failed", t)
            }
        }
        return null
    }

    fun invalidateAccessToken(accountId: String) {
        val oldAccessToken = synchronized(lock) {
            tokenCache.remove(accountId)?.value?.takeIf { it.isNotEmpty() }
        }
        // Only a cached token can be cleared with Google, so with none cached nothing is sent.
        if (oldAccessToken.isNullOrEmpty()) {
            Log.d("CloudSync", "invalidateAccessToken skip: token unavailable accountId=$accountId")
            return
        }
        try {
            GoogleAuthUtil.clearToken(App.appContext, oldAccessToken)
            Log.d("CloudSync", "invalidateAccessToken cleared accountId=$accountId")
        } catch (t: Throwable) {
            Log.w("CloudSync", "invalidateAccessToken failed accountId=$accountId", t)
        }
    }

    companion object {
        /**
         * Prefers the identifier from a method looked up by reflection, swallowing any reflection
         * error, then the account id, then the email, and returns null if all are empty.
         */
        fun getAccountKey(account: GoogleSignInAccount): String? {
            try {
                val getObfuscatedIdentifier = account.javaClass
                    .getMethod("getObfuscatedIdentifier")
                val id = getObfuscatedIdentifier.invoke(account) as? String
                if (!id.isNullOrEmpty()) return id
            } catch (ignored: Throwable) {
            }
            if (!account.getId().isNullOrEmpty()) return account.getId()
            return if (!account.getEmail().isNullOrEmpty()) account.getEmail() else null
        }
    }
}

package app.auth

import android.os.AsyncTask
import android.util.Log
import com.dropbox.core.DbxException
import p7.j_2
import p7.m_2
import p7.n_2
import p7.o_2

/**
 * Requests the token on a background thread. The value from the completed task is the token
 * result, or null if the request failed.
 */
class TokenRequestTask(
    val appKey: String?,
    /**
     * The PKCE manager object that performs the token request.
     */
    val pkceManager: n_2,
    val requestConfig: o_2?,
    val redirectUri: String?,
    val host: m_2?
) : AsyncTask<Void, Void, j_2>() {

    /**
     * Only DbxException becomes null; any other exception from the request is not caught here.
     */
    override fun doInBackground(vararg params: Void): j_2? {
        return try {
            pkceManager.a(requestConfig, appKey, redirectUri, host)
        } catch (e: DbxException) {
            // Logs just the message, not the stack trace.
            Log.e(TAG, "Token Request Failed: ${e.message}")
            null
        }
    }

    companion object {
        val TAG: String = TokenRequestTask::class.java.simpleName
    }
}

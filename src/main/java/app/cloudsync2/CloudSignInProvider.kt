/*
 * Signs a user in to one of two cloud providers behind a single handler, with every method
 * branching on the constructor's type. createIntent builds the activity intent for interactive
 * sign-in, and handleResult turns that activity's result code and extras into a CloudAuthResult.
 * startAuth tries a silent sign-in from stored credentials and answers need-interactive when it
 * lacks an account or token, so the caller knows to launch the intent instead. Each result carries
 * the provider tag, DROPBOX or ONEDRIVE, and a status.
 */
package app.cloudsync2

import android.content.Intent
import android.util.Log
import androidx.work.z_2
import app.cloud.auth.CloudAuthHandler
import app.cloud.auth.CloudAuthResult
import com.solvavan.superrecorder.App
import com.solvavan.superrecorder.helper.cloudsync.activity.DropboxAuthActivity
import com.solvavan.superrecorder.helper.cloudsync.activity.OneDriveAuthActivity
import com.solvavan.superrecorder.helper.cloudsync.auth.CloudAuthStatus
import app.text.StringUtils

// type 0 signs in to Dropbox, any other value to OneDrive
class CloudSignInProvider(private val type: Int) : CloudAuthHandler {
    override fun createIntent(): Intent {
        return if (type == 0) {
            val ignoredScopes = DropboxAuthActivity.SCOPES
            Intent(App.appContext, DropboxAuthActivity::class.java)
        } else {
            val ignoredScopes = OneDriveMsalHelper.scopes
            val ignoredConfig = OneDriveAuthActivity.defaultResult
            val intent = Intent(App.appContext, OneDriveAuthActivity::class.java)
            Log.d("CloudSync", "OneDrive createSignInIntent created=true")
            intent
        }
    }

    override fun startAuth(accountId: String?): CloudAuthResult {
        return if (type == 0) {
            val appKey = StringUtils.isBlank("YOUR_DROPBOX_APP_KEY")
            if (appKey) {
                return CloudAuthResult("DROPBOX", null, null, null, CloudAuthStatus.UNSUPPORTED)
            }
            // Dropbox silent sign-in needs a known account id, so a null or empty one sends the
            // caller to interactive sign-in.
            if (accountId.isNullOrEmpty()) {
                return CloudAuthResult.needInteractive("DROPBOX")
            }
            // This check and the next ones answer need-interactive rather than failed, so a
            // credential problem leads to a fresh sign-in instead of an error.
            if (!z_2.hasAccessToken(accountId)) {
                return CloudAuthResult.needInteractive("DROPBOX")
            }
            val accessToken = z_2.getValidAccessToken(accountId).orEmpty()
            if (accessToken.isEmpty()) {
                return CloudAuthResult.needInteractive("DROPBOX")
            }
            // The account lookup both tests the token and supplies the identity in the result, so
            // the returned id comes from this lookup rather than from the accountId argument.
            val account = z_2.fetchAccountInfo(accessToken)
            if (account == null) {
                Log.w("CloudSync", "Dropbox silent signIn: fetchAccountInfo rejected stored token")
                return CloudAuthResult.needInteractive("DROPBOX")
            }
            CloudAuthResult(
                "DROPBOX",
                account.accountId,
                account.displayName,
                account.email,
                CloudAuthStatus.SUCCESS
            )
        } else {
            // Missing configuration is reported as UNSUPPORTED, which is distinct from failure, so
            // callers can tell the provider is unavailable.
            if (!OneDriveMsalHelper.isConfigured()) {
                Log.w("CloudSync", "OneDrive silentSignIn unsupported because config is missing")
                return CloudAuthResult("ONEDRIVE", null, null, null, CloudAuthStatus.UNSUPPORTED)
            }
            val pca = OneDriveMsalHelper.getClient(App.appContext)
            // Unlike a missing account or token, a missing client yields failed rather than
            // need-interactive.
            if (pca == null) {
                Log.w("CloudSync", "OneDrive silentSignIn failed to create PCA")
                return CloudAuthResult.failed("ONEDRIVE")
            }
            // A null account list becomes empty before selection, and selectAccount receives the
            // possibly null accountId; a null pick requests interactive sign-in.
            val accounts = OneDriveMsalHelper.getAccountsBlocking(pca).orEmpty()
            val targetAccount = OneDriveMsalHelper.selectAccount(accountId, accounts)
            if (targetAccount == null) {
                Log.i("CloudSync", "OneDrive silentSignIn requires interactive auth because no account is available")
                return CloudAuthResult.needInteractive("ONEDRIVE")
            }
            if (OneDriveMsalHelper.acquireTokenSilently(pca, targetAccount) == null) {
                Log.i("CloudSync", "OneDrive silentSignIn token missing, falling back to interactive auth")
                return CloudAuthResult.needInteractive("ONEDRIVE")
            }
            // The id is derived from the selected account, not copied from the argument, and an
            // empty one is a failure because a successful result needs an id.
            val newAccountId = OneDriveMsalHelper.accountKey(targetAccount)
            if (newAccountId.isNullOrEmpty()) {
                Log.w("CloudSync", "OneDrive silentSignIn got account but accountId is empty")
                return CloudAuthResult.failed("ONEDRIVE")
            }
            val username = targetAccount.username
            // A blank username becomes null, and that one value fills both the display name and
            // the email, so a username of spaces yields null for both.
            val accountName = if (StringUtils.isBlank(username)) null else username
            CloudAuthResult("ONEDRIVE", newAccountId, accountName, accountName, CloudAuthStatus.SUCCESS)
        }
    }

    /**
     * Uses the Android convention that result code 0 is RESULT_CANCELED and -1 is RESULT_OK.
     */
    override fun handleResult(resultCode: Int, data: Intent?): CloudAuthResult {
        return if (type == 0) {
            if (resultCode == 0) {
                CloudAuthResult("DROPBOX", null, null, null, CloudAuthStatus.CANCELED)
            } else if (resultCode != -1 || data == null) {
                CloudAuthResult.failed("DROPBOX")
            } else {
                // Only the account id extra is required; the display name and email extras may be
                // absent and pass through as null.
                val accountId = data.getStringExtra("dropbox_account_id")
                if (accountId.isNullOrEmpty()) {
                    CloudAuthResult.failed("DROPBOX")
                } else {
                    CloudAuthResult(
                        "DROPBOX",
                        accountId,
                        data.getStringExtra("dropbox_display_name"),
                        data.getStringExtra("dropbox_email"),
                        CloudAuthStatus.SUCCESS
                    )
                }
            }
        } else if (resultCode == 0) {
            Log.i("CloudSync", "OneDrive parseSignInResult canceled")
            CloudAuthResult("ONEDRIVE", null, null, null, CloudAuthStatus.CANCELED)
        } else if (resultCode != -1 || data == null) {
            Log.w("CloudSync", "OneDrive parseSignInResult failed resultCode=$resultCode hasData=${data != null}")
            CloudAuthResult.failed("ONEDRIVE")
        } else {
            // The OneDrive branch reads its own extra keys, and an empty account id fails just as
            // a missing one does.
            val accountId = data.getStringExtra("onedrive_account_id")
            if (accountId.isNullOrEmpty()) {
                Log.w("CloudSync", "OneDrive parseSignInResult missing accountId extra")
                CloudAuthResult.failed("ONEDRIVE")
            } else {
                CloudAuthResult(
                    "ONEDRIVE",
                    accountId,
                    data.getStringExtra("onedrive_display_name"),
                    data.getStringExtra("onedrive_email"),
                    CloudAuthStatus.SUCCESS
                )
            }
        }
    }
}

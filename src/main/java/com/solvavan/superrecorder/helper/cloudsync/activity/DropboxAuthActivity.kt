/*
 * Runs Dropbox OAuth2 PKCE sign-in and collects the credential it returns. onCreate checks that
 * the redirect scheme resolves to exactly one activity in this package and then starts the SDK
 * flow. The authLaunched flag is saved in instance state, so a recreated activity does not start a
 * second flow. When the user comes back, onResume reads AuthActivity.result. A complete result
 * becomes a DropboxCredential that is handed to a MultiTask on a new thread. A return after a
 * pause with no usable result finishes with RESULT_CANCELED.
 */
package com.solvavan.superrecorder.helper.cloudsync.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Bundle
import android.util.Log

import androidx.appcompat.app.AppCompatActivity

import com.dropbox.core.TokenAccessType
import com.dropbox.core.android.AuthActivity

import com.dropbox.core.DbxHost
import com.dropbox.core.DbxRequestConfig

import com.dropbox.core.android.Auth

import app.cloudsync.DropboxCredential
import app.dispatch.MultiTask

class DropboxAuthActivity : AppCompatActivity() {

    /**
     * True once the flow has been started in this instance or a restored one. It makes onResume
     * look for a result and stops onCreate from launching again.
     */
    private var authLaunched = false
    /**
     * Set only by onPause and not saved in the bundle, so after recreation it is false until the
     * next pause. It lets the first onResume, which runs straight after onCreate before the user
     * has left, pass without cancelling.
     */
    private var paused = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing bundle or missing key reads as false, so only a restored instance that had
        // already launched skips the launch.
        authLaunched = savedInstanceState?.getBoolean(KEY_AUTH_LAUNCHED) == true
        val appKey = "YOUR_DROPBOX_APP_KEY"
        // With a blank key there is no scheme to check, so the activity cancels before any flow
        // starts.
        if (appKey.isBlank()) {
            setResult(Activity.RESULT_CANCELED)
            finish()
            return
        }
        // The earlier instance already opened the flow, so this one only waits for onResume to
        // pick up the result.
        if (authLaunched) {
            return
        }
        // Set before the scheme checks, so onResume still runs its result check even when the
        // security dialog is shown instead of the flow.
        authLaunched = true
        Log.d("CloudSync", "Dropbox interactive auth launch start")
        // The client identifier is this fixed string, and the locale argument is null.
        val requestConfig = DbxRequestConfig("SuperRecorder/2.5.0", null)
        val scopes: Collection<String>? = SCOPES
        val tokenAccessType = TokenAccessType.OFFLINE
        // The redirect scheme must resolve to exactly one activity inside this app
        val testIntent = Intent("android.intent.action.VIEW")
        val scheme = "db-$appKey"
        testIntent.data = Uri.parse("$scheme://1/connect")
        val activities: List<ResolveInfo> = packageManager.queryIntentActivities(testIntent, 0)
        // No match means nothing can receive the redirect, so onCreate throws and the activity
        // crashes instead of waiting for a result.
        if (activities.size == 0) {
            throw IllegalStateException(
                "URI scheme in your app's manifest is not set up correctly. You should have a " +
                    AuthActivity::class.java.name + " with the scheme: " + scheme
            )
        }
        // More than one match means another app claims the same scheme. The dialog is shown, the
        // flow is not started, and the activity stays open.
        if (activities.size > 1) {
            val builder = AlertDialog.Builder(this)
            builder.setTitle("Security alert")
            builder.setMessage("Another app on your phone may be trying to pose as the app you are currently using. The malicious app can't access your account, but linking to Dropbox has been disabled as a precaution. Please contact support@dropbox.com.")
            builder.setPositiveButton("OK") { dialog, _ -> dialog.dismiss() }
            builder.show()
        } else {
            val info: ResolveInfo? = activities[0]
            // A single match from a different package cannot receive the token inside this app, so
            // onCreate throws.
            if (info == null || info.activityInfo == null || packageName != info.activityInfo.packageName) {
                throw IllegalStateException(
                    "There must be a " + AuthActivity::class.java.name +
                        " within your app's package registered for your URI scheme (" + scheme +
                        "). However, it appears that an activity in a different package is registered for that scheme instead. If you have multiple apps that all want to use the same accesstoken pair, designate one of them to do authentication and have the other apps launch it and then retrieve the token pair from it."
                )
            }
            // Scopes are passed as one space-separated string
            val scopeString: String? = if (scopes != null) {
                val builder = StringBuilder()
                var count = 0
                for (scope in scopes) {
                    // The separator is added only before the second and later items, so ["a", "b"]
                    // gives "a b" with no leading or trailing space.
                    if (count > 0) {
                        builder.append(" ")
                    }
                    builder.append(scope)
                    count++
                }
                builder.toString()
            } else {
                null
            }
            // The checks above are repeated by the SDK, which stores the parameters and opens AuthActivity.
            Auth.startOAuth2PKCE(this, appKey, requestConfig, DbxHost.DEFAULT, scopes, null)
        }
    }

    /**
     * Marks that the user has left the activity, for example for the browser or the Dropbox app
     * during sign-in.
     */
    override fun onPause() {
        super.onPause()
        paused = true
    }

    /**
     * Does nothing until a flow has been launched. After that, each resume checks the SDK's static
     * result.
     */
    override fun onResume() {
        super.onResume()
        if (!authLaunched) {
            return
        }
        val result: Intent? = AuthActivity.result
        var credential: DropboxCredential? = null
        if (result != null) {
            val accessToken = result.getStringExtra("ACCESS_TOKEN")
            val accessSecret = result.getStringExtra("ACCESS_SECRET")
            val uid = result.getStringExtra("UID")
            // The token, secret and uid must all be non-null and non-empty. If any one is missing,
            // credential stays null and the code falls through to the cancel path.
            if (accessToken != null && "" != accessToken && accessSecret != null && "" != accessSecret &&
                uid != null && "" != uid
            ) {
                val consumerKey = result.getStringExtra("CONSUMER_KEY")
                val refreshToken = result.getStringExtra("REFRESH_TOKEN")
                // A missing EXPIRES_AT reads as -1 and becomes null. A value of 0 passes the >= 0
                // test and is kept.
                val expiresAtExtra = result.getLongExtra("EXPIRES_AT", -1L)
                val expiresAt: Long? = if (expiresAtExtra >= 0L) expiresAtExtra else null
                credential = DropboxCredential(accessSecret, expiresAt, refreshToken, consumerKey, null)
            }
        }
        val token = credential
        if (token != null) {
            // Returns without setting a result or finishing, so the activity stays open and is
            // passed to MultiTask together with the credential and the value 10.
            Thread(MultiTask(10, token, this)).start()
            return
        }
        // A resume after a pause with no usable credential means the user came back without
        // completing sign-in.
        if (paused) {
            Log.i("CloudSync", "Dropbox interactive auth canceled or failed")
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    /**
     * Saves only authLaunched. The paused flag is not carried across recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_AUTH_LAUNCHED, authLaunched)
    }

    companion object {
        private const val KEY_AUTH_LAUNCHED = "auth_launched"

        /**
         * Public, so other code can read the scope list passed to the SDK.
         */
        val SCOPES: List<String> = listOf(
            "account_info.read",
            "files.content.read",
            "files.content.write",
            "files.metadata.read"
        )
    }
}

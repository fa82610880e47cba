/*
 * Turns the MSAL sign-in outcome into the result of OneDriveAuthActivity and finishes it. On
 * success with a non-blank account key, it returns -1 (RESULT_OK) with the account id, display
 * name and email as extras. A null or blank key, declined scopes, or any other MsalException all
 * set result code 1 with no data and finish.
 */
package com.solvavan.superrecorder.helper.cloudsync.activity

import android.content.Intent
import android.util.Log

import com.microsoft.identity.client.AuthenticationResult
import com.microsoft.identity.client.IAccount
import com.microsoft.identity.client.IMultipleAccountPublicClientApplication
import com.microsoft.identity.client.SilentAuthenticationCallback
import com.microsoft.identity.client.exception.MsalDeclinedScopeException
import com.microsoft.identity.client.exception.MsalException

import app.cloudsync2.OneDriveMsalHelper

class OneDriveAuthLaunchCallback(
    private val activity: OneDriveAuthActivity,
    application: IMultipleAccountPublicClientApplication
) : SilentAuthenticationCallback {

    override fun onSuccess(authenticationResult: AuthenticationResult) {
        val account: IAccount = authenticationResult.account
        val accountId = OneDriveMsalHelper.accountKey(account)
        // Code 1 is Activity.RESULT_FIRST_USER, which is different from both RESULT_OK (-1) and
        // RESULT_CANCELED (0), so callers can tell a failure apart from a plain back-out.
        if (accountId == null || accountId.isBlank()) {
            Log.w("CloudSync", "OneDrive interactive auth success callback without accountId")
            activity.setResult(1)
            activity.finish()
        } else {
            Log.i("CloudSync", "OneDrive interactive auth success accountIdLength=" + accountId.length)
            val intent = Intent()
            intent.putExtra("onedrive_account_id", accountId)
            intent.putExtra("onedrive_display_name", account.username)
            val username = account.username
            // A blank username gives a null email extra, while the display-name extra still holds
            // the raw username.
            intent.putExtra("onedrive_email", if (!username.isBlank()) username else null)
            activity.setResult(-1, intent)
            activity.finish()
        }
    }

    override fun onError(exception: MsalException) {
        // Declined scopes count as failure even when some scopes were granted. Both lists are
        // logged before the activity finishes with code 1.
        if (exception is MsalDeclinedScopeException) {
            val grantedScopes = exception.grantedScopes
            val declinedScopes = exception.declinedScopes
            Log.w("CloudSync", "OneDrive interactive auth declined scopes granted=" + grantedScopes + " declined=" + declinedScopes)
            Log.w("CloudSync", "OneDrive auth declined required scopes=" + exception.declinedScopes + ", abort")
            activity.setResult(1)
            activity.finish()
        } else {
            // Any other error logs its code, its message and the stack trace, then ends the same
            // way as a declined scope.
            val errorCode = exception.errorCode
            val message = exception.message
            Log.w("CloudSync", "OneDrive interactive auth error code=$errorCode message=$message", exception)
            activity.setResult(1)
            activity.finish()
        }
    }
}

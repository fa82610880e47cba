/*
 * Wraps MSAL for OneDrive in multiple-account mode and turns its callbacks into blocking calls
 * with timeouts. getClient writes the JSON config, starts client creation and waits on a latch.
 * PcaCreatedCallback releases that latch and also caches the client. Accounts from
 * getAccountsBlocking feed selectAccount, whose pick feeds acquireTokenSilently. Each wait returns
 * whatever its callback stored before the timeout.
 */
package app.cloudsync2

import android.content.Context
import android.util.Log
import androidx.work.z_2
import com.microsoft.identity.client.AcquireTokenSilentParameters
import com.solvavan.superrecorder.helper.cloudsync.activity.OneDriveAuthActivity
import com.solvavan.superrecorder.helper.cloudsync.activity.OneDriveAuthLaunchCallback
import com.microsoft.identity.client.AuthenticationResult
import com.microsoft.identity.client.IAccount
import com.microsoft.identity.client.IAuthenticationResult
import com.microsoft.identity.client.IMultipleAccountPublicClientApplication
import com.microsoft.identity.client.MultipleAccountPublicClientApplication
import com.microsoft.identity.client.PublicClientApplication
import com.solvavan.superrecorder.helper.cloudsync.provider.AccountsBlockingCallback
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import org.json.JSONArray
import org.json.JSONObject

/**
 * OneDrive 的 MSAL 帮助类：多账号 PCA，个人 + 组织混合账号，
 * scope 为 Files.ReadWrite.AppFolder。
 */
internal object OneDriveMsalHelper {
    /**
     * Sent with both the interactive and the silent token requests.
     */
    val scopes: List<String> = listOf("Files.ReadWrite.AppFolder")

    @Volatile
    var clientInitialized = false

    /**
     * Set by PcaCreatedCallback.onCreated. Once it is non-null, getClient returns it without
     * rewriting the config. It is volatile so the write made on the callback thread is seen by
     * other threads.
     */
    @Volatile
    var cachedClient: IMultipleAccountPublicClientApplication? = null

    fun isConfigured(): Boolean =
        !"YOUR_ONEDRIVE_CLIENT_ID".isBlank() &&
                !"msauth://recorder.example/YOUR_SIGNATURE_HASH".isBlank()

    fun getClient(context: Context): IMultipleAccountPublicClientApplication? {
        if (!clientInitialized) clientInitialized = true
        cachedClient?.let { return it }
        // A missing config file means null is returned before any MSAL call.
        val configFile = writeConfigFile(context) ?: return null
        val latch = CountDownLatch(1)
        // Holder through which the callback hands the created client back to this thread.
        val result = Ref.ObjectRef<IMultipleAccountPublicClientApplication?>()
        PublicClientApplication.createMultipleAccountPublicClientApplication(
            context.applicationContext,
            configFile,
            PcaCreatedCallback(result, latch)
        )
        // Waits up to 10 s. On timeout or onError, result.element stays null, though a late
        // success still fills cachedClient for the next call.
        if (!latch.await(10, TimeUnit.SECONDS)) {
            Log.w("CloudSync", "OneDrive create PCA timeout after 10s")
        }
        return result.element
    }


    /**
     * Starts the interactive sign-in on [activity]; OneDriveAuthLaunchCallback sets its result
     * and finishes it. Without a client the activity finishes at once with result 1.
     */
    fun launchInteractive(activity: OneDriveAuthActivity, application: IMultipleAccountPublicClientApplication?) {
        if (application == null) {
            Log.w("CloudSync", "OneDrive interactive auth failed: PCA unavailable")
            activity.setResult(1)
            activity.finish()
            return
        }
        // This only starts the flow; success or failure is handled in OneDriveAuthLaunchCallback.
        application.acquireToken(activity, scopes.toTypedArray(), OneDriveAuthLaunchCallback(activity, application))
    }

    fun getAccountsBlocking(client: IMultipleAccountPublicClientApplication): List<IAccount>? {
        val latch = CountDownLatch(1)
        val result = Ref.ObjectRef<List<IAccount>?>()
        // Preset so that a 20 s timeout yields an empty list, not null.
        result.element = emptyList()
        (client as MultipleAccountPublicClientApplication).getAccounts(
            AccountsBlockingCallback(result, latch)
        )
        if (!latch.await(20, TimeUnit.SECONDS)) {
            Log.w("CloudSync", "OneDrive load accounts timeout after 20s")
        }
        return result.element
    }

    /**
     * Returns the account whose accountKey equals selectedKey, else the first entry. Example: with
     * keys [a, b], selectedKey b picks the second, while c, blank or null picks the first. An
     * empty list gives null.
     */
    fun selectAccount(selectedKey: String?, accounts: List<IAccount?>): IAccount? {
        if (accounts.isEmpty()) return null
        if (!selectedKey.isNullOrBlank()) {
            val picked = accounts.firstOrNull { it != null && selectedKey == accountKey(it) }
            if (picked != null) return picked
        }
        return accounts.first()
    }

    /**
     * Returns the id, or the username when the id is blank. Returns null if both are blank or the
     * account is null.
     */
    fun accountKey(account: IAccount?): String? {
        if (account == null) return null
        return account.id.takeUnless { it.isBlank() }
            ?: account.username.takeUnless { it.isBlank() }
    }

    fun acquireTokenSilently(
        client: IMultipleAccountPublicClientApplication,
        account: IAccount
    ): IAuthenticationResult? {
        val latch = CountDownLatch(1)
        val result = Ref.ObjectRef<AuthenticationResult?>()
        val authority = account.authority
        val builder = AcquireTokenSilentParameters.Builder()
            .forAccount(account)
            .withScopes(scopes)
            .withCallback(OneDriveSilentAuthCallback(result, latch))
        // The authority is passed only when the account reports a non-blank one.
        if (!authority.isBlank()) {
            builder.fromAuthority(authority)
        }
        val params = AcquireTokenSilentParameters(builder)
        (client as MultipleAccountPublicClientApplication).acquireTokenSilentAsyncInternal(params)
        // Null unless OneDriveSilentAuthCallback stored a result within 20 s.
        if (!latch.await(20, TimeUnit.SECONDS)) {
            Log.w("CloudSync", "OneDrive silent token timeout after 20s")
        }
        return result.element
    }

    /**
     * Rewrites filesDir/onedrive_msal_config.json on every call. Returns null when isConfigured
     * fails or writing throws any Throwable, which getClient treats as having no client.
     */
    fun writeConfigFile(context: Context): File? {
        val configured = isConfigured()
        if (!configured) {
            Log.w("CloudSync", "OneDrive MSAL config missing clientId or redirectUri")
            return null
        }
        val json = JSONObject()
            .put("client_id", "YOUR_ONEDRIVE_CLIENT_ID")
            .put("redirect_uri", "msauth://recorder.example/YOUR_SIGNATURE_HASH")
            .put("account_mode", "MULTIPLE")
            .put("broker_redirect_uri_registered", true)
            .put("authorization_user_agent", "DEFAULT")
            .put("minimum_required_broker_protocol_version", "3.0")
        // A single AAD authority that accepts both organizational and personal Microsoft accounts
        // under the common tenant.
        val authorities = JSONArray().apply {
            val tenant = "common"
            put(
                JSONObject()
                    .put("type", "AAD")
                    .put(
                        "audience",
                        JSONObject()
                            .put("type", "AzureADandPersonalMicrosoftAccount")
                            .apply {
                                if (tenant.isNotBlank()) {
                                    put("tenant_id", tenant)
                                }
                            }
                    )
            )
        }
        json.put("authorities", authorities)
        return try {
            val file = File(context.filesDir, "onedrive_msal_config.json")
            file.parentFile?.mkdirs()
            file.writeText(json.toString())
            file
        } catch (error: Throwable) {
            Log.w("CloudSync", "OneDrive write MSAL config failed", error)
            null
        }
    }

}

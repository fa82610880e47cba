/*
 * Signs a user in to Google with email and the Drive file scope, and turns the outcome into a
 * CloudAuthResult tagged GOOGLE_DRIVE. createIntent supplies the interactive sign-in screen and
 * handleResult reads what it returns. startAuth tries to authenticate without UI, first from the
 * last signed-in account and then by silent sign-in. Every path accepts an account only if
 * hasDriveAccess passes. buildAuthResult yields SUCCESS only when getAccountIdentifier finds an
 * id; otherwise the result is failed, canceled or needInteractive.
 */
package app.cloudsync2;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.tasks.Tasks;
import com.solvavan.superrecorder.App;
import com.solvavan.superrecorder.helper.cloudsync.auth.CloudAuthStatus;

import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

import app.cloud.auth.CloudAuthHandler;
import app.cloud.auth.CloudAuthResult;

public final class GoogleDriveAuth implements CloudAuthHandler {

    /**
     * Both sign-in option builders request this scope and hasDriveAccess checks for it, so
     * changing it here changes what every path asks for and accepts.
     */
    public static final Scope DRIVE_SCOPE =
            new Scope("https://www.googleapis.com/auth/drive.file");

    @Override
    public Intent createIntent() {
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestScopes(DRIVE_SCOPE)
                .build();

        GoogleSignInClient client = GoogleSignIn.getClient(App.appContext, options);
        return client.getSignInIntent();
    }

    @Override
    public CloudAuthResult handleResult(int resultCode, Intent data) {
        // A non-OK result code or missing data counts as the user backing out. It is reported as
        // CANCELED with no account fields, unlike the failed result used for errors below.
        if (resultCode != android.app.Activity.RESULT_OK || data == null) {
            return new CloudAuthResult(
                    "GOOGLE_DRIVE",
                    null,
                    null,
                    null,
                    CloudAuthStatus.CANCELED);
        }

        try {
            // getResult throws ApiException when the sign-in task failed. That exception, and any
            // other thrown in this block, ends in a failed result.
            GoogleSignInAccount account = GoogleSignIn
                    .getSignedInAccountFromIntent(data)
                    .getResult(ApiException.class);

            if (!hasDriveAccess(account)) {
                return CloudAuthResult.failed("GOOGLE_DRIVE");
            }

            return buildAuthResult(account);
        } catch (Exception ex) {
            return CloudAuthResult.failed("GOOGLE_DRIVE");
        }
    }

    /**
     * Blocks the calling thread for up to 8 seconds during silent sign-in. A null or empty
     * expectedAccountId accepts any account with Drive access; otherwise the account's identifier
     * must equal it. A cached account that has access but a different identifier returns
     * needInteractive at once, without trying silent sign-in.
     */
    @Override
    public CloudAuthResult startAuth(String expectedAccountId) {
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(App.appContext);

        if (hasDriveAccess(account)) {
            if (expectedAccountId == null || expectedAccountId.isEmpty()) {
                return buildAuthResult(account);
            }

            String currentAccountId = account == null ? null : getAccountIdentifier(account);
            if (account != null
                    && currentAccountId != null
                    && !currentAccountId.isEmpty()
                    && expectedAccountId.equals(currentAccountId)) {
                return buildAuthResult(account);
            }

            return CloudAuthResult.needInteractive("GOOGLE_DRIVE");
        }

        try {
            GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestEmail()
                    .requestScopes(DRIVE_SCOPE)
                    .build();
            // Tasks.await throws on timeout, on a failed task, and when called on the main thread.
            // The catch turns each of these into needInteractive.
            GoogleSignInAccount silentAccount =
                    Tasks.await(GoogleSignIn.getClient(App.appContext, options)
                            .silentSignIn(), 8, TimeUnit.SECONDS);

            if (hasDriveAccess(silentAccount)) {
                if (expectedAccountId == null || expectedAccountId.isEmpty()) {
                    return buildAuthResult(silentAccount);
                }

                String silentAccountId = silentAccount == null ? null : getAccountIdentifier(silentAccount);
                if (silentAccount != null
                        && silentAccountId != null
                        && !silentAccountId.isEmpty()
                        && expectedAccountId.equals(silentAccountId)) {
                    return buildAuthResult(silentAccount);
                }
            }
        } catch (Exception ignored) {
            // fallback below
        }

        return CloudAuthResult.needInteractive("GOOGLE_DRIVE");
    }

    /**
     * An account passes only when it is non-null, has been granted DRIVE_SCOPE and has a non-empty
     * email.
     */
    public static boolean hasDriveAccess(GoogleSignInAccount account) {
        return account != null
                && GoogleSignIn.hasPermissions(account, DRIVE_SCOPE)
                && account.getEmail() != null
                && !account.getEmail().isEmpty();
    }

    /**
     * Display name and email are passed through unchanged and may be null; only a missing
     * identifier makes the result failed.
     */
    public static CloudAuthResult buildAuthResult(GoogleSignInAccount account) {
        String accountId = getAccountIdentifier(account);
        if (accountId == null || accountId.isEmpty()) {
            return CloudAuthResult.failed("GOOGLE_DRIVE");
        }

        String displayName = account.getDisplayName();
        String email = account.getEmail();

        return new CloudAuthResult(
                "GOOGLE_DRIVE",
                accountId,
                displayName,
                email,
                CloudAuthStatus.SUCCESS);
    }

    /**
     * Takes the first non-empty value from three sources in turn: a no-argument String method
     * looked up by name through reflection, then getId, then the email. A missing method, a failed
     * call or a non-String result falls through to the next source. The method returns null only
     * when all three are empty.
     */
    public static String getAccountIdentifier(GoogleSignInAccount account) {
        try {
            Method m = account.getClass().getMethod("getObfuscatedIdentifier");
            Object value = m.invoke(account);
            String identifier = value instanceof String ? (String) value : null;
            if (identifier != null && !identifier.isEmpty()) {
                return identifier;
            }
        } catch (Exception ignored) {
            // fallback below
        }

        String accountId = account.getId();
        if (accountId != null && !accountId.isEmpty()) {
            return accountId;
        }

        String email = account.getEmail();
        if (email != null && !email.isEmpty()) {
            return email;
        }
        return null;
    }
}

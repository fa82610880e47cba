/*
 * Contract for one cloud provider's sign-in: build the launch intent, read its result, or start
 * from an auth code.
 */
package app.cloud.auth;

import android.content.Intent;

public interface CloudAuthHandler {
    Intent createIntent();
    CloudAuthResult handleResult(int requestCode, Intent data);
    CloudAuthResult startAuth(String authCode);
}

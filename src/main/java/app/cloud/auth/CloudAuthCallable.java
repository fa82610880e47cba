/*
 * Resolves a provider name to its registered auth handler and runs that handler's startAuth with
 * the stored code. invoke returns the resulting CloudAuthResult.
 */
package app.cloud.auth;

import com.solvavan.superrecorder.helper.cloudsync.auth.CloudAuthStatus;
import com.solvavan.superrecorder.helper.cloudsync.model.CloudProviderType;

import app.cloudsync2.CloudProviderRegistry;
import functions.ResultSupplier;

public final class CloudAuthCallable implements ResultSupplier {
    public final CloudAuthSession owner;
    public final String providerName;
    public final String authCode;

    public CloudAuthCallable(CloudAuthSession owner, String providerName, String authCode) {
        this.owner = owner;
        this.providerName = providerName;
        this.authCode= authCode;
    }

    @Override
    public final Object invoke() {
        CloudProviderType type = CloudProviderType.from(providerName);
        CloudAuthHandler handler;
        // An unknown name gives a null type, and a missing registry entry gives a null handler.
        // Both cases end in an UNSUPPORTED result that carries only the provider name.
        if (type == null) {
            handler = null;
        } else {
            handler = (CloudAuthHandler) CloudProviderRegistry.authProviders.get(type);
        }
        return handler == null
                ? new CloudAuthResult(providerName, null, null, null, CloudAuthStatus.UNSUPPORTED)
                : handler.startAuth(authCode);
    }
}

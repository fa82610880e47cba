// Stand-in for MSAL (Microsoft identity, com.microsoft.identity) client PublicClientApplication: the client is made locally from its config file; no Microsoft server is reached.
package com.microsoft.identity.client;

import android.content.Context;

import com.microsoft.identity.client.exception.MsalClientException;

import java.io.File;

public abstract class PublicClientApplication implements IPublicClientApplication {
    public static void createMultipleAccountPublicClientApplication(Context context, File configFile,
            IMultipleAccountApplicationCreatedListener listener) {
        if (configFile == null || !configFile.isFile()) {
            listener.onError(new MsalClientException("invalid_parameter", "MSAL configuration file missing", null));
            return;
        }
        listener.onCreated(new MultipleAccountPublicClientApplication());
    }
}

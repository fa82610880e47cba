// Stand-in for MSAL (Microsoft identity): com.microsoft.identity.common.internal.broker.InstallCertActivityLauncher, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.microsoft.identity.common.internal.broker;

public class InstallCertActivityLauncher {
    public InstallCertActivityLauncher() {
    }

    public static Object y(com.microsoft.identity.common.internal.broker.InstallCertActivityLauncher p0, androidx.activity.result.ActivityResult p1) {
        return null;
    }

}

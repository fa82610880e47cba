// Stand-in for MSAL (Microsoft identity): com.microsoft.identity.common.internal.providers.oauth2.CameraPermissionRequestHandler, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.microsoft.identity.common.internal.providers.oauth2;

public class CameraPermissionRequestHandler {
    public CameraPermissionRequestHandler() {
    }

    public static Object b(com.microsoft.identity.common.internal.providers.oauth2.CameraPermissionRequestHandler p0, java.lang.Boolean p1) {
        return null;
    }

}

// Stand-in for MSAL (Microsoft identity): com.microsoft.identity.common.internal.providers.oauth2.WebViewAuthorizationFragment, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.microsoft.identity.common.internal.providers.oauth2;

public class WebViewAuthorizationFragment {
    public WebViewAuthorizationFragment() {
    }

    public static Object u(com.microsoft.identity.common.internal.providers.oauth2.WebViewAuthorizationFragment p0, java.lang.String p1, androidx.activity.result.ActivityResult p2) {
        return null;
    }

}

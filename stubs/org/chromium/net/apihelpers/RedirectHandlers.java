// Stand-in for Cronet: org.chromium.net.apihelpers.RedirectHandlers, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package org.chromium.net.apihelpers;

public class RedirectHandlers {
    public RedirectHandlers() {
    }

    public static boolean a(org.chromium.net.UrlResponseInfo p0, java.lang.String p1) {
        return false;
    }

}

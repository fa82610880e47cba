// Stand-in for Cronet: org.chromium.net.apihelpers.RedirectHandler, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls.
package org.chromium.net.apihelpers;

public interface RedirectHandler {
    /** Whether the request follows a redirect to newLocationUrl. */
    boolean shouldFollowRedirect(org.chromium.net.UrlResponseInfo info, String newLocationUrl) throws Exception;
}

// Stand-in for Cronet: org.chromium.net.apihelpers.RedirectHandler, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package org.chromium.net.apihelpers;

public interface RedirectHandler {
}

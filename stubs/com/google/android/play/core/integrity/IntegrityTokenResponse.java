// Stand-in for Play Core: com.google.android.play.core.integrity.IntegrityTokenResponse, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.google.android.play.core.integrity;

public class IntegrityTokenResponse {
    public IntegrityTokenResponse() {
    }

}

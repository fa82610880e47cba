// Stand-in for Firebase SDK: com.google.firebase.appcheck.playintegrity.internal.PlayIntegrityAppCheckProvider, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.google.firebase.appcheck.playintegrity.internal;

public class PlayIntegrityAppCheckProvider {
    public PlayIntegrityAppCheckProvider() {
    }

    public static com.google.android.gms.tasks.Task a(com.google.firebase.appcheck.playintegrity.internal.PlayIntegrityAppCheckProvider p0, com.google.android.play.core.integrity.IntegrityTokenResponse p1) {
        return null;
    }

}

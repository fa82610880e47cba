// Stand-in for Firebase SDK: com.google.firebase.appcheck.internal.DefaultTokenRefresher, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.google.firebase.appcheck.internal;

public class DefaultTokenRefresher {
    public DefaultTokenRefresher() {
    }

    public static Object a(com.google.firebase.appcheck.internal.DefaultTokenRefresher p0) {
        return null;
    }

}

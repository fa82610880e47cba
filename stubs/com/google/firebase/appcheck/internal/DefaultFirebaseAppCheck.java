// Stand-in for Firebase SDK: com.google.firebase.appcheck.internal.DefaultFirebaseAppCheck, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.google.firebase.appcheck.internal;

public class DefaultFirebaseAppCheck {
    public DefaultFirebaseAppCheck() {
    }

    public static Object f(com.google.firebase.appcheck.internal.DefaultFirebaseAppCheck p0, com.google.firebase.appcheck.AppCheckToken p1) {
        return null;
    }

}

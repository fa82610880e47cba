// Stand-in for Firebase SDK: com.google.firebase.iid.internal.FirebaseInstanceIdInternal, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.google.firebase.iid.internal;

public class FirebaseInstanceIdInternal {
    public FirebaseInstanceIdInternal() {
    }

    public static interface NewTokenListener {
        void onNewToken(String token);
    }

}

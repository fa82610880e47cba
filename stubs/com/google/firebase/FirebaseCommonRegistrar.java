// Stand-in for Firebase SDK: com.google.firebase.FirebaseCommonRegistrar, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.google.firebase;

public class FirebaseCommonRegistrar {
    public FirebaseCommonRegistrar() {
    }

    public static Object a(android.content.Context p0) {
        return null;
    }

    public static java.lang.String d(android.content.Context p0) {
        return null;
    }

}

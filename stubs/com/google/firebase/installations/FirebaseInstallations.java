// Stand-in for Firebase SDK: com.google.firebase.installations.FirebaseInstallations, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.google.firebase.installations;

public class FirebaseInstallations {
    public FirebaseInstallations() {
    }

    public static Object a(com.google.firebase.FirebaseApp p0) {
        return null;
    }

    public static Object e(com.google.firebase.installations.FirebaseInstallations p0) {
        return null;
    }

}

// Stand-in for Firebase SDK: com.google.firebase.crashlytics.internal.metadata.UserMetadata, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.google.firebase.crashlytics.internal.metadata;

public class UserMetadata {
    public UserMetadata() {
    }

    public static Object b(com.google.firebase.crashlytics.internal.metadata.UserMetadata p0, java.util.List p1) {
        return null;
    }

    public static Object c(com.google.firebase.crashlytics.internal.metadata.UserMetadata p0) {
        return null;
    }

}

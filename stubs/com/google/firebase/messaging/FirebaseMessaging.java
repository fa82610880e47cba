// Stand-in for Firebase SDK: com.google.firebase.messaging.FirebaseMessaging, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.google.firebase.messaging;

public class FirebaseMessaging {
    public FirebaseMessaging() {
    }

    public static Object a(com.google.firebase.messaging.FirebaseMessaging p0, java.lang.String p1) {
        return null;
    }

    public static Object c(com.google.firebase.messaging.FirebaseMessaging p0, com.google.android.gms.tasks.TaskCompletionSource p1) {
        return null;
    }

    public static Object e(com.google.firebase.messaging.FirebaseMessaging p0, com.google.android.gms.tasks.TaskCompletionSource p1) {
        return null;
    }

}

// Stand-in for Firebase SDK: com.google.firebase.sessions.FirebaseSessionsComponent, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.google.firebase.sessions;

public class FirebaseSessionsComponent {
    public FirebaseSessionsComponent() {
    }

    public static Object MainModule;

}

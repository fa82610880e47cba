// Stand-in for Firebase SDK: com.google.firebase.messaging.FcmBroadcastProcessor, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.google.firebase.messaging;

public class FcmBroadcastProcessor {
    public FcmBroadcastProcessor() {
    }

    public static Object d(Object p0) {
        return null;
    }

}

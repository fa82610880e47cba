// Stand-in for Firebase SDK: com.google.firebase.inject.Deferred, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.google.firebase.inject;

public class Deferred {
    public Deferred() {
    }

    public static interface DeferredHandler {
        void handle(com.google.firebase.inject.Provider provider);
    }

}

// Stand-in for Firebase SDK: com.google.firebase.concurrent.ExecutorsRegistrar, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.google.firebase.concurrent;

public class ExecutorsRegistrar {
    public ExecutorsRegistrar() {
    }

    public static Object f(com.google.firebase.components.ComponentContainer p0) {
        return null;
    }

}

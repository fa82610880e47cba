// Stand-in for Firebase SDK: com.google.firebase.abt.component.AbtRegistrar, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.google.firebase.abt.component;

public class AbtRegistrar {
    public AbtRegistrar() {
    }

    public static Object a(com.google.firebase.components.ComponentContainer p0) {
        return null;
    }

}

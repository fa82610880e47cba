// Stand-in for Firebase SDK: com.google.firebase.components.ComponentRegistrar, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.google.firebase.components;

public class ComponentRegistrar {
    public ComponentRegistrar() {
    }

}

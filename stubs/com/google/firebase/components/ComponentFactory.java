// Stand-in for Firebase SDK: com.google.firebase.components.ComponentFactory, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.google.firebase.components;

public interface ComponentFactory {
    default java.lang.Object create(com.google.firebase.components.ComponentContainer p0) {
        return null;
    }

}

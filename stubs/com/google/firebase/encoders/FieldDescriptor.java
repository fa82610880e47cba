// Stand-in for Firebase SDK: com.google.firebase.encoders.FieldDescriptor, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.google.firebase.encoders;

public class FieldDescriptor {
    public FieldDescriptor() {
    }

    public static Object Builder;

}

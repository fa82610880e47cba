// Stand-in for Firebase SDK: com.google.firebase.encoders.proto.AtProtobuf, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.google.firebase.encoders.proto;

public class AtProtobuf {
    public AtProtobuf() {
    }

    public static Object builder() {
        return null;
    }

}

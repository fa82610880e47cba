// Stand-in for Firebase SDK: com.google.firebase.encoders.proto.AtProtobuf, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.google.firebase.encoders.proto;

public class AtProtobuf {
    public AtProtobuf() {
    }

    public static AtProtobuf builder() {
        return new AtProtobuf();
    }

    /** The field number; the plain stand-in keeps nothing. */
    public AtProtobuf tag(int tag) {
        return this;
    }

    public Object build() {
        return this;
    }

}

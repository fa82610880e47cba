// Stand-in for Firebase SDK: com.google.firebase.encoders.FieldDescriptor, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.google.firebase.encoders;

public class FieldDescriptor {
    public FieldDescriptor() {
    }

    public static Object Builder;

    /** Builder of a descriptor (FragmentUtils.buildWithProtoTag): properties are accepted and dropped. */
    public static class Builder {
        public Builder withProperty(Object property) {
            return this;
        }

        public FieldDescriptor build() {
            return new FieldDescriptor();
        }
    }

}

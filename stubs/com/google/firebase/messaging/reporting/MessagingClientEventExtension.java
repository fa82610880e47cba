// Stand-in for Firebase SDK: com.google.firebase.messaging.reporting.MessagingClientEventExtension, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.google.firebase.messaging.reporting;

public class MessagingClientEventExtension {
    public MessagingClientEventExtension() {
    }

    public Object toByteArray() {
        return null;
    }

}

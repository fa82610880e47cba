// Stand-in for Firebase datatransport: com.google.android.datatransport.Transport, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.google.android.datatransport;

public class Transport {
    public Transport() {
    }

    public Object send(java.lang.Object p0) {
        return null;
    }

}

// Stand-in for Firebase datatransport: com.google.android.datatransport.Encoding, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.google.android.datatransport;

public class Encoding {
    public Encoding() {
    }

    public static com.google.android.datatransport.Encoding of(java.lang.String p0) {
        return null;
    }

}

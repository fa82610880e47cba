// Stand-in for Firebase datatransport: com.google.android.datatransport.cct.CCTDestination, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.google.android.datatransport.cct;

public class CCTDestination {
    public CCTDestination() {
    }

    public static Object INSTANCE;

}

// Stand-in for Firebase SDK: com.google.firebase.platforminfo.LibraryVersionComponent, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.google.firebase.platforminfo;

public class LibraryVersionComponent {
    public LibraryVersionComponent() {
    }

    public static interface VersionExtractor {
        default java.lang.String extract(java.lang.Object p0) {
            return null;
        }

    }

}

// Stand-in for Cronet: org.chromium.net.impl.JavaUploadDataSinkBase, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package org.chromium.net.impl;

public class JavaUploadDataSinkBase {
    public JavaUploadDataSinkBase() {
    }

    public static Object b(Object p0, Object p1) {
        return null;
    }

}

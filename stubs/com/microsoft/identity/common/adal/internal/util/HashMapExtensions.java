// Stand-in for MSAL (Microsoft identity): com.microsoft.identity.common.adal.internal.util.HashMapExtensions, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.microsoft.identity.common.adal.internal.util;

public class HashMapExtensions {
    public HashMapExtensions() {
    }

    public static Object urlFormDecode(Object p0) {
        return null;
    }

}

// Stand-in for MSAL (Microsoft identity): com.microsoft.identity.common.adal.internal.util.HashMapExtensions, a class of the shrunk build that the code names.
// Only the members the code calls.
package com.microsoft.identity.common.adal.internal.util;

public class HashMapExtensions {
    public HashMapExtensions() {
    }

    // Decodes an application/x-www-form-urlencoded string ("a=1&b=2") into a map; null or empty gives an empty map.
    public static java.util.HashMap<java.lang.String, java.lang.String> urlFormDecode(java.lang.String encoded) {
        java.util.HashMap<java.lang.String, java.lang.String> result = new java.util.HashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return result;
        }
        for (java.lang.String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) {
                continue;
            }
            try {
                result.put(java.net.URLDecoder.decode(pair.substring(0, eq), "UTF-8").trim(),
                        java.net.URLDecoder.decode(pair.substring(eq + 1), "UTF-8").trim());
            } catch (java.io.UnsupportedEncodingException e) {
                // UTF-8 is always supported
            }
        }
        return result;
    }

}

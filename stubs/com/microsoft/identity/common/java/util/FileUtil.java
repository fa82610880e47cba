// Stand-in for MSAL (Microsoft identity, com.microsoft.identity) common string check used by the exception adapter.
package com.microsoft.identity.common.java.util;

public final class FileUtil {
    private FileUtil() {
    }

    public static boolean isNullOrEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }
}

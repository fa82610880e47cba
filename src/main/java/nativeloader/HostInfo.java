/*
 * Sorts the running JVM's operating system and processor into fixed integer codes, computed once
 * when the class initialises. Each property string is first normalised, then tested against
 * ordered rules. The first rule that matches wins, and an unmatched value gets the last code.
 */
package nativeloader;

import java.util.Locale;

/**
 * The host's operating system and processor, read once from the os.name and os.arch properties.
 * osType is the position + 1 in a_2's list of system names; archType the position + 1 in ArchNames.
 */
public final class HostInfo {
    /**
     * A missing property reads as "", which matches no rule, so it gives 11 here and 13 for
     * archType.
     */
    public static final int osType = osTypeOf(System.getProperty("os.name", ""));
    public static final int archType = archTypeOf(System.getProperty("os.arch", ""));

    private HostInfo() {
    }

    private static String normalize(String value) {
        // Lowercases and drops every non-alphanumeric run, e.g. "Mac OS X" becomes "macosx" and
        // "x86_64" becomes "x8664".
        return value.toLowerCase(Locale.US).replaceAll("[^a-z0-9]+", "");
    }

    private static int osTypeOf(String name) {
        String v = normalize(name);
        if (v.startsWith("aix")) return 1;
        if (v.startsWith("hpux")) return 2;
        // Accepts "os400" itself but not a name with a digit right after it, e.g. "OS/400" gives 3
        // while "os4001" falls through to 11.
        if (v.startsWith("os400") && (v.length() <= 5 || !Character.isDigit(v.charAt(5)))) return 3;
        if (v.startsWith("linux")) return 4;
        if (v.startsWith("macosx") || v.startsWith("osx") || v.startsWith("darwin")) return 5;
        if (v.startsWith("freebsd")) return 6;
        if (v.startsWith("openbsd")) return 7;
        if (v.startsWith("netbsd")) return 8;
        if (v.startsWith("solaris") || v.startsWith("sunos")) return 9;
        if (v.startsWith("windows")) return 10;
        return 11;
    }

    private static int archTypeOf(String name) {
        String v = normalize(name);
        // Rules here must match the whole normalised string, unlike the prefix tests of osTypeOf.
        if (v.matches("^(x8664|amd64|ia32e|em64t|x64)$")) return 1;
        // i[3-6]86 covers i386 through i686, each giving 2.
        if (v.matches("^(x8632|x86|i[3-6]86|ia32|x32)$")) return 2;
        if (v.matches("^(ia64|itanium64)$")) return 3;
        if (v.matches("^(sparc|sparc32)$")) return 4;
        if (v.matches("^(sparcv9|sparc64)$")) return 5;
        if (v.matches("^(arm|arm32)$")) return 6;
        if ("aarch64".equals(v)) return 7;
        if (v.matches("^(ppc|ppc32)$")) return 8;
        if ("ppc64".equals(v)) return 9;
        if ("ppc64le".equals(v)) return 10;
        if ("s390".equals(v)) return 11;
        if ("s390x".equals(v)) return 12;
        return 13;
    }
}

package platform;

/** The file-name component of each processor code of nativeloader.HostInfo (position + 1). */
public final class ArchNames {
    private static final String[] NAMES = {
        "x86_64", "x86_32", "itanium_64", "sparc_32", "sparc_64", "arm_32", "aarch_64",
        "ppc_32", "ppc_64", "ppcle_64", "s390_32", "s390_64", "unknown"
    };

    private ArchNames() {
    }

    public static String nameOf(int archType) {
        return archType >= 1 && archType <= NAMES.length ? NAMES[archType - 1] : "unknown";
    }
}

package common;

import obsconfig.ObsConfig;

public final class CommonUtils {
    /** The object-storage config used when none is given. */
    public static ObsConfig defaultObsConfig() {
        return new ObsConfig();
    }
}

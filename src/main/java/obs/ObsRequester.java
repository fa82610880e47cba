package obs;

import obsconfig.ObsConfig;

/** Sends object-storage requests with its config. */
public class ObsRequester {
    public final Object config;

    public ObsRequester(ObsConfig config) {
        this.config = config;
    }
}

package rpc;

import java.util.List;

/**
 * The addresses, attributes and options a subchannel is created with.
 */
public final class SubchannelArgs {
    public final List addresses;
    public final CallAttributes attributes;
    public final Object[][] options;

    public SubchannelArgs(List addresses, CallAttributes attributes, Object[][] options) {
        this.addresses = addresses;
        this.attributes = attributes;
        this.options = options;
    }
}

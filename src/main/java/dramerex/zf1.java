package dramerex;

import java.util.Map;

/** Store registry of the ad SDK (FragmentUtils.prepareStore, which no built code calls): it keeps the initial stores. */
public final class zf1 {
    public final Map<?, ?> stores;

    public zf1(Map<?, ?> stores) {
        this.stores = stores;
    }
}

package app.ads;

import dramerex.ic_2;
import dramerex.pp0;
import dramerex.sb_2;

/**
 * A variant of 1 selects sb_2.O(), and any other value selects ic_2.O().
 */
public final class ConfigVariantHolder extends pp0 {

    public ConfigVariantHolder(int variant) {
        super(variant == 1 ? sb_2.O() : ic_2.O());
    }
}

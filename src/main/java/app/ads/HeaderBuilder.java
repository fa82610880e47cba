/*
 * Subclass of wd1 that forwards five constructor arguments unchanged and adds nothing.
 */
package app.ads;

import dramerex.bm2;
import dramerex.cn0;
import dramerex.es0;
import dramerex.wd1;
import dramerex.z43;

public final class HeaderBuilder extends wd1 {

    public HeaderBuilder(bm2 source, z43 clock, es0 executor, ln.l0_2 scope, cn0 config) {
        super(source, clock, executor, scope, config);
    }
}

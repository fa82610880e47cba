/*
 * pp0 subclass whose onPageLoaded calls b() first. It then copies value.a into the vi0 held in b_4
 * and, through vi0.p, ORs 8 into the int that vi0.o returns.
 */
package app.ads;

import dramerex.pp0;
import dramerex.rp0;
import dramerex.vi0;
import dramerex.zy2;

public final class PageLoadedHandler extends pp0 {

    public PageLoadedHandler(rp0 defaultInstance) {
        super(defaultInstance);
    }

    public final void onPageLoaded(zy2 value) {
        b();
        vi0 message = (vi0) this.b_4;
        message.getClass();
        vi0.s(message, value.a);
        vi0.p(message, vi0.o(message) | 8);
    }

}

/*
 * Stores three untyped values. Each callback casts them to the types its interface needs and
 * passes them, with the callback's own arguments, to a static helper.
 */
package app.adapter;

import com.applovin.impl.l2_2;
import com.applovin.impl.n8_2;
import com.applovin.impl.t2_2;
import com.applovin.impl.u2_2;
import com.applovin.impl.u4_2;
import com.applovin.sdk.AppLovinPostbackListener;

import java.util.List;

import app.push2.ListenerEvent;

public final class AdPostbackHandler implements ListenerEvent, u4_2.b_2, u2_2.a_2 {
    public final Object adService;
    public final Object listener;
    public final Object placement;

    public AdPostbackHandler(Object adService, Object listener, Object placement) {
        this.adService = adService;
        this.listener = listener;
        this.placement = placement;
    }

    @Override
    public void invoke(Object target) {
        Target adCallback = (Target) target;
    }

    @Override
    public void a(l2_2 ad, t2_2 placement2) {
        // Used as a u4_2.b_2: adService must be a q_2, listener a List and placement an l_2, or
        // the casts throw ClassCastException.
        com.applovin.impl.q_2.d((com.applovin.impl.q_2) adService, (List) listener, (com.applovin.impl.sdk.l_2) placement, ad, placement2);
    }

    @Override
    public void a(boolean success, Object message, Object metadata) {
        // Used as a u2_2.a_2: the same fields must instead be an n8_2, an AppLovinPostbackListener
        // and a String, and message and metadata must be Strings.
        n8_2.e((n8_2) adService, (AppLovinPostbackListener) listener, (String) placement, success, (String) message, (String) metadata);
    }
}

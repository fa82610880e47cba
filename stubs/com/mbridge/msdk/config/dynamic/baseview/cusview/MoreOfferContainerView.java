// Stand-in for Mintegral SDK: com.mbridge.msdk.config.dynamic.baseview.cusview.MoreOfferContainerView, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.mbridge.msdk.config.dynamic.baseview.cusview;

public class MoreOfferContainerView {
    public MoreOfferContainerView() {
    }

    public static Object b(com.mbridge.msdk.config.dynamic.baseview.cusview.MoreOfferContainerView p0) {
        return null;
    }

}

// Stand-in for Vungle SDK: com.vungle.ads.internal.presenter.NativeAdPresenter, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.vungle.ads.internal.presenter;

public class NativeAdPresenter {
    public NativeAdPresenter() {
    }

    public static Object a(com.vungle.ads.internal.presenter.NativeAdPresenter p0, android.content.DialogInterface p1, int p2) {
        return null;
    }

}

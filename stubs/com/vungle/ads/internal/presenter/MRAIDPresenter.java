// Stand-in for Vungle SDK: com.vungle.ads.internal.presenter.MRAIDPresenter, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.vungle.ads.internal.presenter;

public class MRAIDPresenter {
    public MRAIDPresenter() {
    }

    public static Object c(com.vungle.ads.internal.presenter.MRAIDPresenter p0) {
        return null;
    }

}

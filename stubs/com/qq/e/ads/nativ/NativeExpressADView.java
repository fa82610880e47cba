// Stand-in for Tencent GDT ad SDK: com.qq.e.ads.nativ.NativeExpressADView, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.qq.e.ads.nativ;

public class NativeExpressADView extends android.widget.FrameLayout {
    public NativeExpressADView(android.content.Context context) {
        super(context);
    }

    public Object destroy() {
        return null;
    }

    public Object render() {
        return null;
    }

    public Object setDownloadConfirmListener(Object p0) {
        return null;
    }

}

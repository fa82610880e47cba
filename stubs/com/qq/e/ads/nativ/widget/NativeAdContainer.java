// Stand-in for Tencent GDT ad SDK: com.qq.e.ads.nativ.widget.NativeAdContainer, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.qq.e.ads.nativ.widget;

public class NativeAdContainer extends android.widget.FrameLayout {
    public NativeAdContainer(android.content.Context context) {
        super(context);
    }

}

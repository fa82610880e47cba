// Stand-in for Tencent GDT ad SDK: com.qq.e.ads.nativ.NativeUnifiedADData, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.qq.e.ads.nativ;

public class NativeUnifiedADData {
    public NativeUnifiedADData() {
    }

    public Object bindAdToView(android.content.Context p0, com.qq.e.ads.nativ.widget.NativeAdContainer p1, Object p2, java.util.List p3) {
        return null;
    }

    public Object bindCTAViews(java.util.List p0) {
        return null;
    }

    public Object bindImageViews(java.util.List p0, int p1) {
        return null;
    }

    public Object bindMediaView(com.qq.e.ads.nativ.MediaView p0, com.qq.e.ads.cfg.VideoOption p1, Object p2) {
        return null;
    }

    public Object destroy() {
        return null;
    }

    public int getAdPatternType() {
        return 0;
    }

    public java.lang.String getCTAText() {
        return null;
    }

    public String getDesc() {
        return null;
    }

    public Object getIconUrl() {
        return null;
    }

    public String getTitle() {
        return null;
    }

    public Object setDownloadConfirmListener(Object p0) {
        return null;
    }

    public Object setNativeAdEventListener(com.qq.e.ads.nativ.NativeADUnifiedListener p0) {
        return null;
    }

}

// Stand-in for Tencent GDT ad SDK: com.qq.e.ads.nativ.ADSize, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.qq.e.ads.nativ;

public class ADSize {
    public ADSize() {
    }

    public ADSize(int p0, int p1) {
    }

}

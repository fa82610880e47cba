// Stand-in for Tencent GDT ad SDK: com.qq.e.comm.managers.setting.GlobalSetting, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.qq.e.comm.managers.setting;

public class GlobalSetting {
    public GlobalSetting() {
    }

    public static Object setChannel(int p0) {
        return null;
    }

}

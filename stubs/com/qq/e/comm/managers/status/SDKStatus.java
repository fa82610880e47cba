// Stand-in for Tencent GDT ad SDK: com.qq.e.comm.managers.status.SDKStatus, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.qq.e.comm.managers.status;

public class SDKStatus {
    public SDKStatus() {
    }

    public static java.lang.String getIntegrationSDKVersion() {
        return null;
    }

}

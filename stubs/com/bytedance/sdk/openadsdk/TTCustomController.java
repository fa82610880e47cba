// Stand-in for Pangle SDK (com.bytedance): com.bytedance.sdk.openadsdk.TTCustomController: the app's answers on what the SDK may use.
// Only the members the code overrides; like the SDK, everything is allowed unless the app says otherwise.
package com.bytedance.sdk.openadsdk;

public abstract class TTCustomController {
    public TTCustomController() {
    }

    public boolean alist() {
        return true;
    }

    public boolean isCanUseWifiState() {
        return true;
    }

    public boolean isCanUseWriteExternal() {
        return true;
    }

    public boolean isCanUseLocation() {
        return true;
    }

    public boolean isCanUsePhoneState() {
        return true;
    }
}

// Stand-in for the WeChat Open SDK (com.tencent.mm.opensdk), which this build cannot have:
// registering the app with WeChat and computing the checksum a WeChat message must carry. Without WeChat
// there is nothing to register with and no checksum, so no message is ever accepted.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

public final class RequestSigner {
    private RequestSigner() {
    }

    public static void register(Context context, String appId) {
    }

    public static byte[] computeChecksum(int sdkVersion, String content, String appPackage) {
        return null;
    }
}

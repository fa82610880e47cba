// Stand-in for the WeChat Open SDK (com.tencent.mm.opensdk), which this build cannot have:
// ShowMessageReq, one of the requests WeChat sends; the app parses and ignores it.
package com.tencent.mm.opensdk.modelmsg;

import android.os.Bundle;

public class ShowMessageReq {
    public ShowMessageReq(Bundle bundle) {
    }
}

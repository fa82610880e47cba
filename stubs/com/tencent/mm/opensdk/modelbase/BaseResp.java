// Stand-in for the WeChat Open SDK (com.tencent.mm.opensdk), which this build cannot have:
// BaseResp, a response WeChat returns to the app. WeChat never answers here, so every response reads as
// failed (errCode -1) and a payment never succeeds.
package com.tencent.mm.opensdk.modelbase;

import android.os.Bundle;

public abstract class BaseResp {
    public int errCode = -1;
    public String errStr;

    public BaseResp(Bundle bundle) {
    }
}

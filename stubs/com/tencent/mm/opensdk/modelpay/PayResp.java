// Stand-in for the WeChat Open SDK (com.tencent.mm.opensdk), which this build cannot have:
// PayResp, the result of a payment (always failed, see BaseResp).
package com.tencent.mm.opensdk.modelpay;

import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public class PayResp extends BaseResp {
    public PayResp(Bundle bundle, int kind) {
        super(bundle);
    }
}

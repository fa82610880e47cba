// Stand-in for the WeChat Open SDK (com.tencent.mm.opensdk), which this build cannot have:
// AuthResp, one of the responses WeChat returns (always failed, see BaseResp).
package com.tencent.mm.opensdk.modelmsg;

import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public class AuthResp extends BaseResp {
    public AuthResp(Bundle bundle) {
        super(bundle);
    }
}

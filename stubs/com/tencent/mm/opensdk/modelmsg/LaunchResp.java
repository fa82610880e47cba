// Stand-in for the WeChat Open SDK (com.tencent.mm.opensdk), which this build cannot have:
// LaunchResp, one of the responses WeChat returns (always failed, see BaseResp).
package com.tencent.mm.opensdk.modelmsg;

import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public class LaunchResp extends BaseResp {
    public LaunchResp(Bundle bundle) {
        super(bundle);
    }
}

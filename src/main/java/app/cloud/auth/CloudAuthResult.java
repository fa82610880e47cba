/*
 * Immutable value returned by auth handlers; the two factories build the FAILED and
 * NEED_INTERACTIVE cases with only a provider name set.
 */
package app.cloud.auth;

import com.solvavan.superrecorder.helper.cloudsync.auth.CloudAuthStatus;

/**
 * 认证结果，携带状态,方便调用方按状态分支。
 */
public final class CloudAuthResult {

    public final String providerName;
    public final String detail;
    public final CloudAuthStatus status;


    public CloudAuthResult(String providerName, String detail, String codeVerifier, String state, CloudAuthStatus status) {
        this.providerName = providerName;
        this.detail = detail;
        this.status = status;
    }

    /**
     * Both factories leave detail null, so callers branch on status alone for these cases.
     */
    public static CloudAuthResult failed(String providerName){
        return new CloudAuthResult(providerName, null, null, null, CloudAuthStatus.FAILED);
    }
    public static CloudAuthResult needInteractive(String providerName){
        return new CloudAuthResult(providerName, null, null, null, CloudAuthStatus.NEED_INTERACTIVE);
    }
}

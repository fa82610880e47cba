package com.welnedor.mediation.sdk.distribution;

/**
 * the callback for initialize.
 */
public abstract interface InitCallback {
    /**
     * initialize complete and success.
     */
    public abstract void onSuccess();

    /**
     * initialize failure.
     */
    public abstract void onFailure(String message);
}

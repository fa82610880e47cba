/*
 * Contract for one ad: it exposes the unit id, price, config, metrics, renderer, adapter and SDK
 * response info, loads through a continuation, and is released with destroy.
 */
package app.ads;

import dramerex.j92;
import dramerex.s42;
import dramerex.z43;

import app.async.Continuation2;

import com.google.android.libraries.ads.mobile.sdk.common.ResponseInfo;

public interface AdInstance {
    void destroy();

    s42 getAdConfig();

    String getAdUnitId();

    dramerex.h1_2 getMetrics();

    double getPrice();

    z43 getRenderer();

    ResponseInfo getResponseInfo();

    Object load(Continuation2 continuation);

    void setResponseInfo(ResponseInfo responseInfo);

    j92 getAdapter();
}

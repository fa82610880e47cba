/*
 * Conversion contract whose methods all return Object. It has nine overloaded convert methods,
 * convertRequest for a BaseRequest, factories for boolean, int and long values, and build. The
 * convert overload a call picks is fixed at compile time by the argument's static type.
 */
package app.ads;

import dramerex.ft;
import dramerex.h1_2;
import dramerex.ha1;
import dramerex.hf2;
import dramerex.ij2;
import dramerex.s42;
import dramerex.tp2;
import dramerex.u6_2;
import dramerex.vh2;

import com.google.android.libraries.ads.mobile.sdk.common.BaseRequest;

public interface ValueProvider {
    Object build();

    Object convert(ft value);

    Object convert(h1_2 value);

    Object convert(ha1 value);

    Object convert(hf2 value);

    Object convert(ij2 value);

    Object convertRequest(BaseRequest baseRequest);

    Object convert(s42 value);

    Object convert(tp2 value);

    Object convert(u6_2 value);

    Object convert(vh2 value);

    Object ofBoolean(boolean z);

    Object ofInt(int i);

    Object ofLong(long j);
}

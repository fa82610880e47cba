package request;

import android.content.Context;

/** A reserve-ad request as ReserveAdapter builds it: the context to load in and the unit id. */
public final class RequestBuilder {
    public final Object context;
    public String unitId;

    public RequestBuilder(Context context) {
        this.context = context;
    }
}

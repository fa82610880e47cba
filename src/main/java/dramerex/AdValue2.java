package dramerex;

import com.google.android.libraries.ads.mobile.sdk.common.PrecisionType;

/** The value of an ad event: its type, value in micros, precision and currency code. */
public final class AdValue2 {
    public final AdValueType type;
    public final long valueMicros;
    public final PrecisionType precision;
    public final String currencyCode;

    public AdValue2(AdValueType type, long valueMicros, PrecisionType precision, String currencyCode) {
        this.type = type;
        this.valueMicros = valueMicros;
        this.precision = precision;
        this.currencyCode = currencyCode;
    }
}

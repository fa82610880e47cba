// Stand-in for Google Mobile Ads next-gen SDK (com.google.android.libraries.ads.mobile.sdk) LoadAdError; noFill() is the error every load reports here.
package com.google.android.libraries.ads.mobile.sdk.common;

public class LoadAdError {
    public static final int NO_FILL = 3;

    private final int code;
    private final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static LoadAdError noFill() {
        return new LoadAdError(NO_FILL, "No fill.");
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "LoadAdError(" + code + ", " + message + ")";
    }
}

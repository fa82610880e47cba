// Stand-in for Facebook Audience Network SDK: com.facebook.ads.internal.util.parcelable.WrappedParcelable, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.facebook.ads.internal.util.parcelable;

public class WrappedParcelable {
    public WrappedParcelable() {
    }

    public WrappedParcelable(android.os.Parcel p0) {
    }

}

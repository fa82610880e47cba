// Stand-in for Facebook Audience Network (com.facebook.ads) Ad.
package com.facebook.ads;

public interface Ad {
    String getPlacementId();

    boolean isAdInvalidated();

    void destroy();
}

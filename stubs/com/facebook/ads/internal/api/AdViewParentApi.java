// Stand-in for Facebook Audience Network SDK: com.facebook.ads.internal.api.AdViewParentApi, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.facebook.ads.internal.api;

public interface AdViewParentApi {
    void onConfigurationChanged(android.content.res.Configuration configuration);
}

// Stand-in for AppLovin SDK: com.applovin.impl.sdk.AppLovinAdServiceImpl, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.applovin.impl.sdk;

public class AppLovinAdServiceImpl {
    public AppLovinAdServiceImpl() {
    }

    public static Object c(com.applovin.sdk.AppLovinAdLoadListener p0, Object p1) {
        return null;
    }

}

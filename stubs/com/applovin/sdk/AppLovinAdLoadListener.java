// Stand-in for AppLovin SDK: com.applovin.sdk.AppLovinAdLoadListener, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.applovin.sdk;

public class AppLovinAdLoadListener {
    public AppLovinAdLoadListener() {
    }

}

// Stand-in for AppLovin SDK: com.applovin.sdk.AppLovinSdk, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.applovin.sdk;

public class AppLovinSdk {
    public AppLovinSdk() {
    }

    public static class SdkInitializationListener {
        public SdkInitializationListener() {
        }

    }

}

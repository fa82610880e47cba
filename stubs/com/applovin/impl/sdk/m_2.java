// Stand-in for AppLovin SDK: com.applovin.impl.sdk.m_2, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.applovin.impl.sdk;

public class m_2 {
    public m_2() {
    }

    public static void a(com.applovin.impl.sdk.m_2 p0, com.applovin.sdk.AppLovinBidTokenCollectionListener p1) {
    }
}

// Stand-in for AppLovin SDK: com.applovin.impl.sdk.b_2, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.applovin.impl.sdk;

public class b_2 {
    public static void a(b_2 p0) {
    }
}

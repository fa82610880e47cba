// Stand-in for AppLovin SDK: com.applovin.impl.r3_2, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.applovin.impl;

public class r3_2 {
    public static void d(r3_2 p0) {
    }
}

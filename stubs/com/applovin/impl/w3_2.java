// Stand-in for AppLovin SDK: com.applovin.impl.w3_2, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.applovin.impl;

public class w3_2 {
    public w3_2() {
    }

    public static Object c(java.lang.Long p0, java.lang.Long p1) {
        return null;
    }

}

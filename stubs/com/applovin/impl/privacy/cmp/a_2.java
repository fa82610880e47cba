// Stand-in for AppLovin SDK: com.applovin.impl.privacy.cmp.a_2, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.applovin.impl.privacy.cmp;

public class a_2 {
    public a_2() {
    }

    public static Object a_3;

    public static Object h() {
        return null;
    }

}

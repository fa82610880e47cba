// Stand-in for AppLovin SDK: com.applovin.impl.mediation.ads.a_2, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.applovin.impl.mediation.ads;

public class a_2 {
    public a_2() {
    }

    public static class a_3 {
    }

}

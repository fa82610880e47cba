// Stand-in for AppLovin SDK: com.applovin.impl.adview.g_2, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.applovin.impl.adview;

public class g_2 {
    public g_2() {
    }

}

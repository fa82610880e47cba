// Stand-in for AppLovin SDK: com.applovin.impl.p2_2, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.applovin.impl;

public class p2_2 {
    public p2_2() {
    }

}

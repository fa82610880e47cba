// Stand-in for AppLovin SDK: com.applovin.impl.u2_2, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls.
package com.applovin.impl;

public class u2_2 {
    public u2_2() {
    }

    public interface a_2 {
        void a(l2_2 ad, t2_2 placement);
    }

}

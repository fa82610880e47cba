// Stand-in for AppLovin SDK: com.applovin.impl.u3_2, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.applovin.impl;

public class u3_2 {
    public u3_2() {
    }

    public interface b_2 {
        Object a(Object value);
    }

}

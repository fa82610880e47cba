// Stand-in for AppLovin SDK: com.applovin.impl.q_2, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.applovin.impl;

public class q_2 {
    public q_2() {
    }

}

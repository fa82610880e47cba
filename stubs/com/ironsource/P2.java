// Stand-in for ironSource / Unity LevelPlay SDK: com.ironsource.P2, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.ironsource;

public class P2 {
    public P2() {
    }

    public static Object g(com.ironsource.P2 p0) {
        return null;
    }

}

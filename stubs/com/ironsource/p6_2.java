// Stand-in for ironSource / Unity LevelPlay SDK: com.ironsource.p6_2, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.ironsource;

public class p6_2 {
    public p6_2() {
    }

    public static com.ironsource.B c(com.ironsource.p6_2 p0, Object p1, Object p2) {
        return null;
    }

}

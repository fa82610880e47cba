// Stand-in for ironSource / Unity LevelPlay SDK: com.ironsource.h6_2, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.ironsource;

public class h6_2 {
    public h6_2() {
    }

    public static void P(com.ironsource.h6_2 p0) {
    }

    public static void K(com.ironsource.h6_2 p0) {
    }
}

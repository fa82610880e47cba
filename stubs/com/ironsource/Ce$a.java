// Stand-in for ironSource / Unity LevelPlay SDK: com.ironsource.Ce$a, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.ironsource;

public class Ce$a {
    public Ce$a() {
    }

    public static Object c(com.ironsource.te_2 p0, com.ironsource.pe_2 p1, com.ironsource.c9_2 p2) {
        return null;
    }

}

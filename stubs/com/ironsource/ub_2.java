// Stand-in for ironSource / Unity LevelPlay SDK: com.ironsource.ub_2, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.ironsource;

public class ub_2 {
    public ub_2() {
    }

    public static Object c(com.ironsource.ub_2 p0, java.lang.Runnable p1) {
        return null;
    }

    public static void e(com.ironsource.ub_2 p0, java.lang.Runnable p1) {
    }
}

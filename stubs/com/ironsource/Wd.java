// Stand-in for ironSource / Unity LevelPlay SDK: com.ironsource.Wd, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.ironsource;

public class Wd {
    public Wd() {
    }

    public static Object b(Object p0, Object p1) {
        return null;
    }

    public static Object f(com.ironsource.Wd p0) {
        return null;
    }

}

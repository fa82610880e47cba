// Stand-in for ironSource / Unity LevelPlay SDK: com.ironsource.v9, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.ironsource;

public class v9 {
    public v9() {
    }

    public static Object f(Object p0) {
        return null;
    }

    public static Object h(Object p0, Object p1) {
        return null;
    }

}

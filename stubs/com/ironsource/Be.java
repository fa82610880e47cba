// Stand-in for ironSource / Unity LevelPlay SDK: com.ironsource.Be, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.ironsource;

public class Be {
    public Be() {
    }

    public static Object e(com.ironsource.we_2 p0, com.ironsource.Be p1) {
        return null;
    }

    public static Object g(Object p0, Object p1) {
        return null;
    }

}

// Stand-in for ironSource / Unity LevelPlay SDK: com.ironsource.Ce, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.ironsource;

public class Ce {
    public Ce() {
    }

    public static Object d(com.ironsource.ne_2 p0, com.ironsource.te_2 p1) {
        return null;
    }

    public static Object e(Object p0) {
        return null;
    }

}

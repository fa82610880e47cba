// Stand-in for ironSource / Unity LevelPlay SDK: com.ironsource.Zf, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.ironsource;

public class Zf {
    public Zf() {
    }

    public static Object h(com.ironsource.R8 p0) {
        return null;
    }

}

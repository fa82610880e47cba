// Stand-in for ironSource / Unity LevelPlay SDK: com.ironsource.dc, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.ironsource;

public class dc {
    public dc() {
    }

    public static com.ironsource.B l(com.ironsource.dc p0, com.ironsource.C p1, com.ironsource.I p2) {
        return null;
    }

}

// Stand-in for ironSource / Unity LevelPlay SDK: com.ironsource.wa_2, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.ironsource;

public class wa_2 {
    public wa_2() {
    }

    public static com.ironsource.L2 b(com.ironsource.wa_2 p0, boolean p1) {
        return null;
    }

}

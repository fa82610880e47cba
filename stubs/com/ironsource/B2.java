// Stand-in for ironSource / Unity LevelPlay SDK: com.ironsource.B2, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.ironsource;

public class B2 {
    public B2() {
    }

    public static Object K(com.ironsource.B2 p0, android.view.View p1, Object p2) {
        return null;
    }

    public static Object L(com.ironsource.B2 p0, java.util.Map p1) {
        return null;
    }

    public static Object N(com.ironsource.B2 p0) {
        return null;
    }

}

// Stand-in for ironSource / Unity LevelPlay SDK: com.ironsource.jb_2, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.ironsource;

public class jb_2 {
    public jb_2() {
    }

    public static Object e(Object p0, Object p1) {
        return null;
    }

    public static Object g(com.ironsource.jb_2 p0, java.lang.String p1) {
        return null;
    }

    public static Object i(Object p0) {
        return null;
    }

    public static Object j(com.ironsource.jb_2 p0, com.ironsource.lb_2 p1) {
        return null;
    }

    public static Object k(com.ironsource.jb_2 p0, com.unity3d.mediation.LevelPlayAdInfo p1) {
        return null;
    }

    public static void f(com.ironsource.jb_2 p0, com.unity3d.mediation.LevelPlayAdError p1) {
    }
}
